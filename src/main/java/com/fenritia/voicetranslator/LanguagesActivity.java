package com.fenritia.voicetranslator;

import android.os.Bundle;

import com.fenritia.voicetranslator.fragments.LanguagesFragment;

/**
 * Every language with the state of its translation model; a tap downloads a missing one.
 */
public class LanguagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new LanguagesFragment()).commit();
    }
}
