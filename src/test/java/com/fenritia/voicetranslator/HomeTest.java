/*
 * Drives HomeActivity: remoteConfig points the remote config fetch at a temporary JSON file, and
 * openedByHome starts Home and reports which activity it launched. The tests cover the update
 * prompt, storing the ad ids, model downloads, recreating the screen and the navigation drawer.
 * The update tests depend on the installed version code, which one test raises through the package
 * manager shadow. They also depend on the fact that starting the update screen keeps Home from
 * prompting again for the same optional update.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenritia.voicetranslator.databinding.NavHeaderHomeBinding;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.google.android.material.navigation.NavigationView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Home: the drawer, and the remote sync that feeds the update screen and the ad ids. */
public class HomeTest extends AppTestCase {

    /**
     * Each call writes a new file and repoints the property, so the next fetch reads the latest
     * config. freshProcess clears the property for the next test.
     */
    private static void remoteConfig(String json) throws Exception {
        Path file = Files.createTempFile("remote-config", ".json");
        Files.writeString(file, json);
        System.setProperty("remoteconfig.file", file.toString());
    }

    /**
     * start drains the looper, so the remote fetch and any launch it triggers have finished.
     * Reading the next started intent then gives the screen Home opened, or null when none was
     * opened.
     */
    private static String openedByHome() {
        start(HomeActivity.class);
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newerVersionOpensTheUpdateScreenOnce() throws Exception {
        pastFirstRun();
        // update_code 2 opens the prompt here. In the next test, code 1 opens nothing, and neither
        // does code 2 once the installed version code is raised to 2, so only a higher remote code
        // prompts.
        remoteConfig("{\"update_code\": 2, \"force_update\": false, \"whats_new\": \"Faster\", \"update_link\": \"https://example.org/app\"}");
        assertEquals(UpdateAvailableActivity.class.getName(), openedByHome());
        // Once the update screen has been shown for code 2, a non-forced prompt for the same code
        // is not repeated.
        start(UpdateAvailableActivity.class);
        assertNull(openedByHome());

        // force_update brings the prompt back for the same code even though it was already shown,
        // and the missing whats_new and update_link keys do not stop it.
        remoteConfig("{\"update_code\": 2, \"force_update\": true}");
        assertEquals(UpdateAvailableActivity.class.getName(), openedByHome());
    }

    @Test
    public void offlineOrCurrentVersionOpensNothing() throws Exception {
        pastFirstRun();
        // No config file means the fetch fails, as offline, and Home opens nothing.
        assertNull(openedByHome());
        remoteConfig("{\"update_code\": 1, \"force_update\": true}");
        assertNull(openedByHome());
        Application app = RuntimeEnvironment.getApplication();
        // Raises the installed version code to match the remote code 2, so equal codes must not
        // prompt even when forced.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        remoteConfig("{\"update_code\": 2, \"force_update\": true}");
        assertNull(openedByHome());
    }

    @Test
    public void recreatedHomeKeepsOneVoiceScreenAndReleasesTheOldOnesRecognizer() {
        pastFirstRun();
        // The recognizer made by the first instance is captured before recreate, so it can be
        // checked after the old instance is gone.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        home.recreate();
        idle();
        // A recreated activity restores its fragments. Exactly one fragment means Home did not add
        // a second voice screen on top of the restored one.
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().size());
        assertTrue(shadowOf(first).isDestroyed());
    }

    @Test
    public void syncedAdIdsAreStoredAndFailedLoadsStopAfterThree() throws Exception {
        pastFirstRun();
        // The ids from the remote config have to end up in preferences once Home has synced.
        remoteConfig("{\"app_id\": \"ca-app-pub-1~2\", \"interstitial_id\": \"ca-app-pub-1/3\"}");
        start(HomeActivity.class);
        assertEquals("ca-app-pub-1~2", prefs().getAppId());
        assertEquals("ca-app-pub-1/3", prefs().getInterstitialAdId());
        // Each interstitial load fails here. After Home and four more screen starts, failedCount
        // has stopped at 3 rather than reaching one count per start.
        for (int i = 0; i < 4; i++) start(AboutActivity.class);
        assertEquals(3, BaseActivity.failedCount);
    }

    /** Lets the drawer's slide run: it advances on each frame drawn. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 0.96 s of animation. computeScroll is called after each
        // step because the drawer only moves when a frame runs it.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void modelsOfTheDeviceAndSelectedLanguagesAreDownloaded() {
        pastFirstRun();
        // Only Italian is selected. English must be downloaded as the device language and Spanish
        // must not, since it is neither selected nor the device language.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).languageItemsDao().setSelected("it");
        start(HomeActivity.class);
        assertTrue(BaseActivity.isModelDownloaded("en"));
        assertTrue(BaseActivity.isModelDownloaded("it"));
        assertFalse(BaseActivity.isModelDownloaded("es"));
    }

    @Test
    public void drawerOpensClosesAndLeadsToEachItem() {
        pastFirstRun();
        HomeActivity home = start(HomeActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.drawer_icon).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it instead of finishing the activity.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        NavigationView nav = home.findViewById(R.id.nav_view);
        // The drawer header has to show the app name.
        assertEquals("Voice Translator", NavHeaderHomeBinding.bind(nav.getHeaderView(0)).textView7.getText().toString());
        // Share starts a chooser, and the text sits in the chooser's wrapped EXTRA_INTENT rather
        // than in the chooser itself.
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install Voice Translator app"));
        nav.getMenu().performIdentifierAction(R.id.more_apps, 0);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // The two arrays are paired by index, and each menu id must launch the screen at the same
        // position.
        int[] items = {R.id.about, R.id.settings, R.id.languages};
        Class<?>[] screens = {AboutActivity.class, SettingsActivity.class, LanguagesActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
