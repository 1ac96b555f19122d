/*
 * Launches the app through SplashActivity with the package's launcher intent and checks where it
 * leads after its one-second delay. A first run goes to language selection and seeds the language
 * table. A later launch goes to Home and keeps the table. Text shared into the app is passed on to
 * Home in the intent and shown in the translation fragment.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.room.LanguageItemsDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Nothing may be launched right away. Only after a second has passed does the next activity
     * appear, which shows that the splash screen waits before moving on.
     */
    private static String launchAndWait(Intent intent) {
        start(SplashActivity.class, intent);
        assertNull(nextStarted());
        idleFor(1);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstRunSeedsTheLanguagesAndOpensLanguageSelection() {
        assertEquals(LanguageSelectionActivity.class.getName(), launchAndWait(launch()));
        // The first run seeds the table with 5 languages.
        assertEquals(5, AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).languageItemsDao().getCount());
    }

    @Test
    public void laterLaunchOpensHomeAndKeepsTheLanguageTable() {
        pastFirstRun();
        LanguageItemsDao dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).languageItemsDao();
        // A selection made before launch still has to be there afterwards, so a later launch does
        // not reseed the table.
        dao.setSelected("de");
        assertEquals(HomeActivity.class.getName(), launchAndWait(launch()));
        assertEquals("de", dao.getSelected().get(0).getCode());
    }

    @Test
    public void sharedTextShowsInTheTranslationFragmentAndBackReturnsToVoice() {
        pastFirstRun();
        // An ACTION_SEND of plain text aimed at the launcher component, as a share from another
        // app would arrive.
        Intent share = new Intent(Intent.ACTION_SEND).setComponent(launch().getComponent())
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello friend");
        start(SplashActivity.class, share);
        idleFor(1);
        Intent home = nextStarted();
        // The splash screen passes on the shared EXTRA_TEXT under the extra key "text".
        assertEquals("hello friend", home.getStringExtra("text"));

        HomeActivity activity = start(HomeActivity.class, home);
        assertEquals("hello friend", ((EditText) activity.findViewById(R.id.from_text)).getText().toString());
        // Back leaves the translation fragment, so its from_text view is gone and the voice screen
        // shows English as the source.
        activity.onBackPressed();
        idle();
        assertNull(activity.findViewById(R.id.from_text));
        assertEquals("English", ((TextView) activity.findViewById(R.id.from_language)).getText().toString());
    }
}
