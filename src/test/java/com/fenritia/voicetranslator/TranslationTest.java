/*
 * Tests BaseActivity's translation, language detection and model download calls on an
 * AboutActivity. JUnit makes a new test instance for each test, so every test gets its own
 * controller. activity() finishes setup on first use, which lets a test change preferences such as
 * the locale before the screen is created. translated runs one translation into a new TextView and
 * prefixes the text with "red: " when the view ends up red, the colour that marks a failure.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fenritia.voicetranslator.utils.TranslationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The translation calls of BaseActivity, on a screen of the app. */
public class TranslationTest extends AppTestCase {

    /**
     * Built here but not set up. reports collects what the callbacks deliver, in order.
     */
    private final ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class);
    private final List<String> reports = new ArrayList<>();

    private AboutActivity activity() {
        // INITIALIZED means setup has not run yet, so later calls reuse the screen without setting
        // it up a second time.
        if (controller.get().getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            controller.setup();
            idle();
        }
        return controller.get();
    }

    private String translated(String text, String source, String target) {
        AboutActivity activity = activity();
        TextView output = new TextView(activity);
        // The translation finishes asynchronously, so idle runs before the output is read.
        activity.translate(activity, text, source, target, output, activity.getLifecycle());
        idle();
        return output.getCurrentTextColor() == Color.RED ? "red: " + output.getText() : output.getText().toString();
    }

    @Test
    public void translatesWithoutAView() {
        AboutActivity activity = activity();
        // The callback form reports success, message and error. A successful call gives "true
        // bonjour ami null", with no error.
        activity.translate(activity, "Hello friend", "en", "fr", activity.getLifecycle(),
                (success, msg, error) -> reports.add(success + " " + msg + " " + error));
        idle();
        assertEquals(List.of("true bonjour ami null"), reports);
    }

    @Test
    public void showsTheTranslationInTheThemeColour() {
        assertEquals("hallo freund", translated("hola amigo", "es", "de"));
        TextView output = new TextView(activity());
        // The output starts red, so the check proves that success sets the theme colour
        // 0xFF00897B. The "..." placeholder appears at once, before idle, and a null lifecycle is
        // accepted.
        output.setTextColor(Color.RED);
        activity().translate(activity(), "ciao", "it", "en", output, null);
        assertEquals("...", output.getText().toString());
        idle();
        assertEquals("hello", output.getText().toString());
        assertEquals(0xFF00897B, output.getCurrentTextColor());
    }

    @Test
    public void translatesIntoTheAppLocaleFromTheIdentifiedLanguage() {
        // The locale is set before the screen is created, so German becomes the target. Spanish is
        // identified as the source, and the result is followed by translation_msg_short filled
        // with the target name and then the source name.
        prefs().setLocale("de");
        AboutActivity activity = activity();
        TextView output = new TextView(activity);
        activity.translate("hola amigo", output, activity.getLifecycle());
        assertEquals(activity.getString(R.string.translating), output.getText().toString());
        idle();
        assertEquals("hallo freund" + activity.getString(R.string.translation_msg_short, "German", "Spanish"),
                output.getText().toString());
    }

    @Test
    public void detectsTheLanguage() {
        AboutActivity activity = activity();
        activity.detectLanguage(activity, "hola amigo", new TranslationUtils.LanguageDetectionInterface() {
            public void onDetected(String languageCode) {
                reports.add(languageCode);
            }

            public void onFailure(String error) {
                reports.add(error);
            }
        });
        idle();
        assertEquals(List.of("es"), reports);
    }

    @Test
    public void modelCacheFollowsDownloads() {
        activity();
        assertFalse(BaseActivity.isModelDownloaded("it"));
        // The callback runs after idle, when the download completes, and from then on the cache
        // reports the model as downloaded.
        BaseActivity.downloadModel("it", () -> reports.add("done"));
        idle();
        assertEquals(List.of("done"), reports);
        assertTrue(BaseActivity.isModelDownloaded("it"));
    }

    @Test
    public void failuresShowTheirMessageInRed() {
        AboutActivity activity = activity();
        // Empty text gives nothing_to_translate, and the unknown target code "xx" gives
        // failed_to_load_model, both in red.
        assertEquals("red: " + activity.getString(R.string.nothing_to_translate), translated("", "en", "fr"));
        assertEquals("red: " + activity.getString(R.string.failed_to_load_model), translated("hello", "en", "xx"));

        TextView output = new TextView(activity);
        // Text whose language cannot be identified gives cant_identify_language. This form is also
        // called with a null lifecycle.
        activity.translate("xyzzy", output, null);
        idle();
        assertEquals(activity.getString(R.string.cant_identify_language), output.getText().toString());

        // the translator closes with its lifecycle: destroyed before it translates, it fails
        activity.translate(activity, "hello", "en", "fr", output, activity.getLifecycle());
        // The screen is destroyed before idle, so the queued translation work only runs after the
        // lifecycle has ended.
        controller.pause().stop().destroy();
        idle();
        assertEquals(activity.getString(R.string.failed_to_translate), output.getText().toString());
    }
}
