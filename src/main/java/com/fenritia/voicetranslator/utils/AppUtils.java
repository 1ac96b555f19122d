/*
 * Static helpers that build the language list from ML Kit, read night mode from the configuration,
 * and hand off to Play review, the share sheet or a browser.
 */
package com.fenritia.voicetranslator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.fenritia.voicetranslator.models.LanguageItem;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.mlkit.nl.translate.TranslateLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Every language the translator offers, none selected.
     */
    public static List<LanguageItem> getAllLanguages() {
        List<LanguageItem> languages = new ArrayList<>();
        for (String code : TranslateLanguage.getAllLanguages()) {
            // Names use the default locale at call time; for example, code "de" gives "German" on
            // an English device. The names do not follow later locale changes.
            languages.add(new LanguageItem(code, new Locale(code).getDisplayLanguage(), false));
        }
        return languages;
    }

    public static boolean isNightMode(Context context) {
        // Masks uiMode down to its night bits, so the other UI-mode flags do not affect the
        // comparison.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Asks Play for the in-app review flow and launches it when Play hands one out.
     */
    public static void openReviewDialog(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // A failed request is dropped silently, and Play may still decide not to show the
            // dialog after launch.
            if (task.isSuccessful()) manager.launchReviewFlow(activity, task.getResult());
        });
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with the system's default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
