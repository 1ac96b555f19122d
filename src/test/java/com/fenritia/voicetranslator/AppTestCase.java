/*
 * Base class for the Robolectric tests. Before each test it resets the static state that would
 * otherwise carry over between tests in one JVM. It also offers helpers to seed the language
 * table, drain or advance the main looper, start an activity through its whole lifecycle and read
 * the next activity the app launched. Subclasses call pastFirstRun before starting screens that
 * expect the first run to be over. start drains the looper before it returns, so work the screens
 * posted, such as ad loads and remote fetches, has already run.
 */
package com.fenritia.voicetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenritia.voicetranslator.fragments.VoiceTranslationFragment;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.utils.AppUtils;
import com.fenritia.voicetranslator.utils.PreferenceManger;
import com.google.mlkit.common.model.RemoteModelManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each test starts as a freshly installed app: the process-wide state of the last one is cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void freshProcess() throws Exception {
        // The singleton is closed before its field is set to null. The next getDatabase call then
        // builds a new database instead of reusing the previous test's open one.
        Field database = field(AppDatabase.class, "instance");
        if (database.get(null) != null) ((AppDatabase) database.get(null)).close();
        database.set(null, null);
        ((Set<?>) field(RemoteModelManager.class, "downloaded").get(null)).clear();
        // These static fields of BaseActivity and VoiceTranslationFragment outlive a test. Without
        // this reset, the model cache, failedCount, adInterface and adCount would leak into the
        // next test.
        BaseActivity.downloadedModels = null;
        BaseActivity.failedCount = 0;
        BaseActivity.adInterface = null;
        VoiceTranslationFragment.adCount = 0;
        // The default night mode is also process-wide, and ScreensTest switches it to
        // MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Without this property the remote config fetch fails, so each test starts offline unless
        // it writes a config file.
        System.clearProperty("remoteconfig.file");
    }

    /**
     * Returns the declared field made accessible. The callers use it on static fields, so they
     * pass null as the instance to get and set.
     */
    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static PreferenceManger prefs() {
        return new PreferenceManger(RuntimeEnvironment.getApplication());
    }

    /** The state after the first-run language choice: the table seeded, the first run over. */
    static void pastFirstRun() {
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).languageItemsDao().insertOrReplaceAll(AppUtils.getAllLanguages());
        prefs().setFirstTime(false);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create and resume, and visible() attaches the window so
        // clicks and layout work. The idle afterwards drains the work those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        idle();
        return controller.get();
    }

    /**
     * Robolectric removes the intent it returns from its queue, so each launch is read once. The
     * call gives null when no launch is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
