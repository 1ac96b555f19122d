/*
 * Hosts a preference fragment built from root_preferences; the preference library writes each
 * change straight to the default SharedPreferences.
 */
package com.fenritia.voicetranslator;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The night-mode choice, stored under PreferenceManger.KEY_NIGHT_MODE and applied by SplashActivity.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // On recreation the fragment manager restores the old fragment, so adding one only on a
        // fresh start avoids two stacked copies.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}
