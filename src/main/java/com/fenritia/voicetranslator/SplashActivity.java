/*
 * Works out the start-up state, then hands off to the next screen after a one-second delay.
 * onCreate first brings the app's night mode in line with the saved preference. Only when the mode
 * already matches does it capture shared text, seed the language table, patch the ads metadata and
 * start the ads SDK. proceed is posted to the main looper and picks the next activity. The
 * isMainLaunched flag makes that hand-off happen at most once.
 */
package com.fenritia.voicetranslator;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.utils.AppUtils;
import com.fenritia.voicetranslator.utils.PreferenceManger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        int prefedMode = new PreferenceManger(this).getPreferedMode();
        // Changing the default night mode makes AppCompat recreate the activity, so the rest of
        // start-up is skipped here and runs in the recreated instance once the current mode equals
        // the preference.
        if(AppUtils.isNightMode(this)!=(prefedMode==AppCompatDelegate.MODE_NIGHT_YES))
            AppCompatDelegate.setDefaultNightMode(prefedMode);
        else {

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            // Only a plain-text ACTION_SEND share is captured; the text is kept in the field so
            // proceed can pass it on to HomeActivity.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);
                    Log.d(TAG, "onCreate: " + text);
                }
            }


            AppDatabase db = AppDatabase.getDatabase(this);
            // Seeds the full language list only into an empty table, so rows already stored are
            // kept on later launches.
            if (db.languageItemsDao().getCount() == 0) {
                db.languageItemsDao().insertOrReplaceAll(AppUtils.getAllLanguages());
            }

            // Runs synchronously before the posted proceed fires, since onCreate finishes on the
            // same main thread before the one-second callback.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    proceed();
                }
            }, 1000);

            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = appInfo.metaData;
                Log.d(TAG, "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
                // Overwrites the ads application id in the in-memory metaData bundle with the id
                // kept in preferences; the logs before and after show the value being replaced.
                appInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", new PreferenceManger(this).getAppId());
                Log.d(TAG, "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));

            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
            } catch (NullPointerException e) {
                Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this);

            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    /**
     * Guards proceed so that a second call cannot start another activity.
     */
    boolean isMainLaunched = false;
    String text;

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void proceed() {

        if (isMainLaunched) {
            return;
        }
        isMainLaunched = true;

        // On first run the user goes to language selection instead of HomeActivity; in both cases
        // this activity finishes so Back does not return to the splash.
        if (new PreferenceManger(this).isFirstTime()) {
            startActivity(new Intent(this, LanguageSelectionActivity.class));
            finish();
            return;
        }

        Intent mHomeIntent = new Intent(this, HomeActivity.class);
        if (text != null)
            mHomeIntent.putExtra("text", text);
        startActivity(mHomeIntent);
        finish();
    }

}
