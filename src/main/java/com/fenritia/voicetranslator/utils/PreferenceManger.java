/*
 * Typed getter and setter pairs over one SharedPreferences file, each pair sharing a string key.
 * Getters fall back to a default when their key is absent. Setters write with apply(), which
 * updates memory at once and disk later, so a new instance reads the change immediately.
 */
package com.fenritia.voicetranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.fenritia.voicetranslator.models.UpdateInfo;

import java.util.Locale;

/**
 * The app's settings, all in the default SharedPreferences, which the settings screen writes too.
 */
public class PreferenceManger {

    /** Key of the night-mode choice on the settings screen (R.xml.root_preferences). */
    public static final String KEY_NIGHT_MODE = "night_mode";

    private final SharedPreferences preferences;

    public PreferenceManger(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isFirstTime() {
        // True until setFirstTime(false) is stored, so a fresh install counts as a first run.
        return preferences.getBoolean("first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean("first_time", firstTime).apply();
    }

    public String getLocale() {
        // With no stored choice this follows the device language, for example "en" on an English
        // device.
        return preferences.getString("locale", Locale.getDefault().getLanguage());
    }

    public void setLocale(String language) {
        preferences.edit().putString("locale", language).apply();
    }

    /**
     * Only MODE_NIGHT_YES when the user chose dark; anything else is MODE_NIGHT_NO.
     */
    public int getPreferedMode() {
        return preferences.getBoolean(KEY_NIGHT_MODE, false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    public UpdateInfo getUpdateInfo() {
        // This check comes first because getInt would otherwise return 0 and fake an entry for an
        // app that never synced.
        if (!preferences.contains("update_code")) return null;
        return new UpdateInfo(preferences.getInt("update_code", 0), preferences.getBoolean("force_update", false),
                preferences.getString("whats_new", ""), preferences.getString("update_link", ""));
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        // All four keys go through one editor, so a later read sees one whole release rather than
        // a mix of old and new values.
        preferences.edit().putInt("update_code", updateInfo.getCode())
                .putBoolean("force_update", updateInfo.isForceUpdate())
                .putString("whats_new", updateInfo.getWhatsNew())
                .putString("update_link", updateInfo.getUpdateLink()).apply();
    }

    public int updateDialogShownFor() {
        // Returns 0 until a code has been recorded.
        return preferences.getInt("update_dialog_shown_for", 0);
    }

    public void setupdateDialogShownFor(int code) {
        preferences.edit().putInt("update_dialog_shown_for", code).apply();
    }

    public String getAppId() {
        // Fallback used until an id has been synced from Remote Config.
        return preferences.getString("app_id", "ca-app-pub-3940256099942544~3347511713");
    }

    public void setAppId(String appId) {
        preferences.edit().putString("app_id", appId).apply();
    }

    public String getInterstitialAdId() {
        return preferences.getString("interstitial_id", "ca-app-pub-3940256099942544/1033173712");
    }

    public void setInterstitialAdId(String adId) {
        preferences.edit().putString("interstitial_id", adId).apply();
    }

    public String getLastSelectedToLanguage() {
        // null until a target language has been saved; the source language getter below behaves
        // the same way.
        return preferences.getString("last_to_language", null);
    }

    public void saveLastSelectedToLanguage(String code) {
        preferences.edit().putString("last_to_language", code).apply();
    }

    public String getLastSelectedFromLanguage() {
        return preferences.getString("last_from_language", null);
    }

    public void saveLastSelectedFromLanguage(String code) {
        preferences.edit().putString("last_from_language", code).apply();
    }
}
