/*
 * Drives the voice screen inside HomeActivity. openHome seeds the table, stores English and French
 * as the last pair and can grant the microphone permission before starting Home. Recognition
 * results are fed in through Robolectric's speech recognizer shadow, and what was spoken is read
 * from the text-to-speech shadow. The tests cover translating and replaying a phrase, swapping the
 * pair, detection as the default source, and the permission request.
 */
package com.fenritia.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoiceTranslationTest extends AppTestCase {

    private HomeActivity openHome(boolean micAllowed) {
        pastFirstRun();
        prefs().saveLastSelectedFromLanguage("en");
        prefs().saveLastSelectedToLanguage("fr");
        // The permission is granted before Home starts, so the mic click finds it already in
        // place.
        if (micAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return start(HomeActivity.class);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void recognisedPhraseIsTranslatedSpokenAndReplayed_thenSwitchSwapsThePair() {
        HomeActivity home = openHome(true);
        assertEquals("English", text(home, R.id.from_language));
        assertEquals("French", text(home, R.id.to_language));
        // The last TextToSpeech created while Home started is the one the translated text is
        // spoken on.
        ShadowTextToSpeech toTts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        home.findViewById(R.id.from_mic).performClick();
        // The mic click creates the recognizer, and its intent carries the source code "en" as
        // EXTRA_LANGUAGE.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        // Two candidates are given, and the spoken "bonjour ami" shows that only the first, "Hello
        // friend", is translated.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Hello friend", "yellow fiend")));
        recognizer.triggerOnResults(results);
        idle();
        assertEquals("bonjour ami", toTts.getLastSpokenText());

        // French is made available and init reported as successful before the speaker click. The
        // spoken list then holds the automatic reading plus the replay.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        toTts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        home.findViewById(R.id.to_speaker).performClick();
        assertEquals(List.of("bonjour ami", "bonjour ami"), toTts.getSpokenTextList());

        // The switch swaps the two labels and destroys the recognizer the mic click created.
        home.findViewById(R.id.switchh).performClick();
        assertEquals("French", text(home, R.id.from_language));
        assertEquals("English", text(home, R.id.to_language));
        assertTrue(recognizer.isDestroyed());
    }

    @Test
    public void noLanguageInTheTableLeavesTheSourceToDetection() {
        // Without pastFirstRun the table is empty, so no stored language can be shown and the
        // source falls back to detection.
        prefs().setFirstTime(false);
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Detect language", text(home, R.id.from_language));
    }

    @Test
    public void micWithoutPermissionOnlyAsksForIt() {
        HomeActivity home = openHome(false);
        home.findViewById(R.id.from_mic).performClick();
        // A mic click without the permission only requests it, with code 111, and no recognition
        // intent is started.
        assertEquals(111, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }
}
