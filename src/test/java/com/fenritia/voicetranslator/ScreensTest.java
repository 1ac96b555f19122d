/*
 * Exercises single screens: the first-run language choice, the language picker dialog, the
 * languages list with its model downloads, the night mode setting and the update screen in
 * optional and forced form. row finds list entries by their visible label, so these checks rely on
 * the English language names and on the rows being laid out, which start provides through
 * visible() and idle.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.voicetranslator.fragments.LanguagesFragment;
import com.fenritia.voicetranslator.models.LanguageItem;
import com.fenritia.voicetranslator.models.UpdateInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppTestCase {

    /** The row of the list whose first label reads {@code label}. */
    private static View row(RecyclerView list, String label) {
        // Only the child views currently laid out are searched, so a row outside the visible area
        // counts as missing and fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.label)).getText().toString().equals(label)) return row;
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void firstRunChoiceSetsTheAppLocaleAndOpensHome() {
        // pastFirstRun seeds the table, and the flag is then set back so the selection screen runs
        // as on a first run with the languages present.
        pastFirstRun();
        prefs().setFirstTime(true);
        LanguageSelectionActivity activity = start(LanguageSelectionActivity.class);
        row(activity.findViewById(R.id.recycler_view), "French").performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(prefs().isFirstTime());
        // The French choice has to become the app locale that a later Home start picks up.
        assertEquals("fr", start(HomeActivity.class).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void pickerHandsBackTheTappedLanguageAndCloses() {
        pastFirstRun();
        AboutActivity activity = start(AboutActivity.class);
        List<LanguageItem> picked = new ArrayList<>();
        // forSelection hands each tapped item to the list. The tag "fr" is only used at the end to
        // confirm the dialog was removed.
        LanguagesFragment picker = new LanguagesFragment().forSelection(picked::add);
        picker.show(activity.getSupportFragmentManager(), "fr");
        idle();
        View german = row(picker.getDialog().findViewById(R.id.recycler_view), "German");
        // In picker mode the second label of a row is hidden. The languages screen uses that label
        // for the download state.
        assertEquals(View.GONE, german.findViewById(R.id.label2).getVisibility());
        german.performClick();
        idle();
        assertEquals("de", picked.get(0).getCode());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fr"));
    }

    @Test
    public void languagesScreenDownloadsAModelOnTap() {
        pastFirstRun();
        // English is downloaded before the screen opens, so its row starts as Downloaded, while
        // Italian starts as Download.
        BaseActivity.downloadModel("en", null);
        idle();
        LanguagesActivity activity = start(LanguagesActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("Downloaded", ((TextView) row(list, "English").findViewById(R.id.label2)).getText().toString());
        assertEquals("Download", ((TextView) row(list, "Italian").findViewById(R.id.label2)).getText().toString());
        // Tapping a row that is not downloaded downloads its model, and after idle the row is
        // redrawn with the new state.
        row(list, "Italian").performClick();
        idle();
        assertTrue(BaseActivity.isModelDownloaded("it"));
        assertEquals("Downloaded", ((TextView) row(list, "Italian").findViewById(R.id.label2)).getText().toString());
    }

    @Test
    public void nightModeSettingIsAppliedOnTheNextLaunch() {
        SettingsActivity settings = start(SettingsActivity.class);
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        // The first preference row is the night mode setting, and one click stores MODE_NIGHT_YES.
        list.getChildAt(0).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getPreferedMode());
        // freshProcess reset the default to follow system, so MODE_NIGHT_YES here can only come
        // from the splash screen applying the stored preference.
        start(SplashActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // No first run has happened in this test, so after its one-second delay the splash screen
        // leads to language selection.
        idleFor(1);
        assertEquals(LanguageSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateScreenOffersTheLinkAndCanBeDeclined() {
        prefs().setUpdateInfo(new UpdateInfo(2, false, "Faster", "https://example.org/app"));
        UpdateAvailableActivity activity = start(UpdateAvailableActivity.class);
        // The heading and the update text are joined by a newline.
        assertEquals("What's new?\nFaster", ((TextView) activity.findViewById(R.id.whats_new)).getText().toString());
        // The update message stays hidden when the update is not forced.
        assertEquals(View.GONE, activity.findViewById(R.id.update_msg).getVisibility());
        activity.findViewById(R.id.update_now).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/app", link.getDataString());
        // Declining finishes the screen and records code 2 as shown, which is what keeps Home from
        // prompting again for that code.
        activity.findViewById(R.id.no_thanks).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, prefs().updateDialogShownFor());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        prefs().setUpdateInfo(new UpdateInfo(2, true, "Faster", "https://example.org/app"));
        UpdateAvailableActivity activity = start(UpdateAvailableActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.no_thanks).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_msg).getVisibility());
        // For a forced update, back is ignored and the screen stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
