package com.fenritia.voicetranslator.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;

import com.fenritia.voicetranslator.models.UpdateInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Copies Remote Config values into the app preferences. Both calls fetch first, and a failed
 * fetch stores nothing.
 */
public class FirebaseHelper {

    /**
     * Stores the update info from Remote Config and then reports true. On a failed fetch the
     * callback gets false.
     */
    public void syncIfNewerVersionAvailable(Activity activity, Consumer<Boolean> callback) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.accept(false);
                return;
            }
            UpdateInfo updateInfo = new UpdateInfo((int) remoteConfig.getLong("update_code"),
                    remoteConfig.getBoolean("force_update"),
                    remoteConfig.getString("whats_new"),
                    remoteConfig.getString("update_link"));
            new PreferenceManger(activity).setUpdateInfo(updateInfo);
            callback.accept(true);
        });
    }

    /**
     * Stores the ad app id and the interstitial ad unit id from Remote Config.
     */
    public void syncAdIds(Context context) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnSuccessListener(activated -> {
            PreferenceManger preferenceManger = new PreferenceManger(context);
            preferenceManger.setAppId(remoteConfig.getString("app_id"));
            preferenceManger.setInterstitialAdId(remoteConfig.getString("interstitial_id"));
        });
    }
}
