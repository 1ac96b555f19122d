/*
 * Main screen. It sets up a navigation drawer, syncs update info and ad IDs, and requests
 * translation models for the device language and every selected language. It hosts the voice and
 * text translation fragments, showing the text one on top when the launching intent carries
 * "text". The update check runs once the sync callback fires, and the review dialog is offered on
 * every resume.
 */
package com.fenritia.voicetranslator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenritia.voicetranslator.fragments.TranslationFragment;
import com.fenritia.voicetranslator.fragments.VoiceTranslationFragment;
import com.fenritia.voicetranslator.models.LanguageItem;
import com.fenritia.voicetranslator.models.UpdateInfo;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.utils.AppUtils;
import com.fenritia.voicetranslator.utils.FirebaseHelper;
import com.fenritia.voicetranslator.utils.PreferenceManger;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private VoiceTranslationFragment voiceTranslationFragment;
    private TranslationFragment translationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        ImageView drawer_icon = findViewById(R.id.drawer_icon);
        drawer_icon.setOnClickListener(view -> {
            if (drawer.isDrawerVisible(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        FirebaseHelper firebaseHelper = new FirebaseHelper();
        // The callback ignores the flag, so checkVersionUpdate runs whenever the sync calls back.
        firebaseHelper.syncIfNewerVersionAvailable(this, aBoolean -> {
            checkVersionUpdate();
        });
        new FirebaseHelper().syncAdIds(this);

        // Device language code, such as "en", used to request that model.
        String lang = Locale.getDefault().getLanguage();


        RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
        DownloadConditions downloadConditions = new DownloadConditions.Builder().build();
        // No listener is attached, so downloadedModels in BaseActivity is not refreshed when the
        // download finishes.
        remoteModelManager.download(new TranslateRemoteModel.Builder(lang).build(), downloadConditions);

        AppDatabase appDatabase = AppDatabase.getDatabase(this);
        List<LanguageItem> languageItems = appDatabase.languageItemsDao().getSelected();

        for (LanguageItem item : languageItems) {
            // Each selected language gets its own request. If it matches the device language, that
            // model is simply requested again.
            remoteModelManager.download(new TranslateRemoteModel.Builder(item.getCode()).build(), downloadConditions);
        }

        voiceTranslationFragment = new VoiceTranslationFragment();
        // Shared text opens the translation fragment over the voice one; back returns to voice.
        // A recreated activity keeps the fragments the manager restored.
        translationFragment = new TranslationFragment();

        if (getIntent().hasExtra("text"))
            translationFragment.setInitialText(getIntent().getStringExtra("text"));

        // Fragments are added only on a fresh start. A recreated activity would otherwise stack a
        // second voice fragment over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, voiceTranslationFragment).commit();
            if (getIntent().hasExtra("text"))
                getSupportFragmentManager().beginTransaction().replace(R.id.container, translationFragment).addToBackStack(null).commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        AppUtils.openReviewDialog(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the screen when the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // An item id matching none of these branches still closes the drawer and is reported as
        // handled.
        if (item.getItemId() == R.id.nav_share) {
            AppUtils.shareText(this, "Install " + getString(R.string.app_name) + " app to translate between languages" +
                    " quickly: https://play.google.com/store/apps/details?id=com.fenritia.voicetranslator");
        } else if (item.getItemId() == R.id.more_apps) {
            AppUtils.openLink(this, "https://play.google.com/store/apps/developer?id=Example+Studio");
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));

        } else if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (item.getItemId() == R.id.languages)
            startActivity(new Intent(this, LanguagesActivity.class));

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }


    /**
     * Opens UpdateAvailableActivity when the stored update info has a code greater than this
     * app's version code, unless the dialog was already shown for that code and the update
     * is not forced.
     */
    public void checkVersionUpdate() {
        // If updateDialogShownFor() already returns the stored code, the screen opens only when
        // the update is forced, and then it opens on every check.
        int appVersionCode = 1;
        // If the lookup fails, the fallback of 1 stays, so any stored code above 1 counts as
        // newer.
        try {
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UpdateInfo updateInfo = new PreferenceManger(this).getUpdateInfo();
        if (updateInfo != null) {
            // For example, with app code 12, stored code 14 and dialog shown for 13, the screen
            // opens because 13 < 14. If it was shown for 14 and the update is not forced, it stays
            // closed; with app code 14, the method returns early.
            if (appVersionCode >= updateInfo.getCode()) return;
            if (new PreferenceManger(this).updateDialogShownFor() < updateInfo.getCode() || updateInfo.isForceUpdate())
                startActivity(new Intent(this, UpdateAvailableActivity.class));
        }
    }
}
