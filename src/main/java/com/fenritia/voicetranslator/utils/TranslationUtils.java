/*
 * Runs ML Kit language identification and translation and turns each outcome into a callback.
 * translate chains the two: detectLanguage finds the source code, then translateIt builds a
 * translator for that pair, downloads its models if needed and translates. Every failure along the
 * way becomes a string-resource message passed to onFailure.
 */
package com.fenritia.voicetranslator.utils;

import android.content.Context;

import com.fenritia.voicetranslator.R;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

/**
 * Wraps ML Kit language identification and translation. Results and failures arrive on the main
 * thread; failures carry one of the app's strings.
 */
public class TranslationUtils {

    private final Context context;

    public TranslationUtils(Context context) {
        this.context = context;
    }

    /**
     * Identifies the source language first, then translates. The identified code is reported as
     * lang.
     */
    public void translate(String text, String target, TranslationInterface translationInterface) {
        // Blank input such as "   " fails at once with nothing_to_translate, so no identification
        // runs.
        if (text == null || text.trim().isEmpty()) {
            translationInterface.onFailure(context.getString(R.string.nothing_to_translate));
            return;
        }
        detectLanguage(text, new LanguageDetectionInterface() {
            @Override
            public void onDetected(String languageCode) {
                // The detected code becomes the source language, and the caller's target is kept.
                translateIt(text, languageCode, target, translationInterface);
            }

            @Override
            public void onFailure(String error) {
                translationInterface.onFailure(error);
            }
        });
    }

    /**
     * The translator is handed to onCreateTranslator before use, so the caller can tie it to a
     * lifecycle. Its models are downloaded if needed before translating.
     */
    public void translateIt(String text, String source, String target, TranslationInterface translationInterface) {
        // translateIt is public, so the blank check is repeated for direct calls.
        if (text == null || text.trim().isEmpty()) {
            translationInterface.onFailure(context.getString(R.string.nothing_to_translate));
            return;
        }
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(source)
                .setTargetLanguage(target)
                .build();
        Translator translator = Translation.getClient(options);
        // Runs before any work starts, so from here the caller owns the translator and must close
        // it; this method never does.
        translationInterface.onCreateTranslator(translator);
        // A model download failure and a translation failure map to different messages. onSuccess
        // receives the source code as lang.
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(unused -> translator.translate(text)
                        .addOnSuccessListener(result -> translationInterface.onSuccess(result, source))
                        .addOnFailureListener(e -> translationInterface.onFailure(context.getString(R.string.failed_to_translate))))
                .addOnFailureListener(e -> translationInterface.onFailure(context.getString(R.string.failed_to_load_model)));
    }

    /**
     * Reports the language code, or cant_identify_language when none is identified.
     */
    public void detectLanguage(String text, LanguageDetectionInterface languageDetectionInterface) {
        // Each call builds its own identifier, and both listeners close it once the result
        // arrives.
        LanguageIdentifier identifier = LanguageIdentification.getClient();
        identifier.identifyLanguage(text)
                .addOnSuccessListener(languageCode -> {
                    identifier.close();
                    // "und" is ML Kit's code for an undetermined language and is reported the same
                    // way as an error.
                    if ("und".equals(languageCode)) {
                        languageDetectionInterface.onFailure(context.getString(R.string.cant_identify_language));
                    } else {
                        languageDetectionInterface.onDetected(languageCode);
                    }
                })
                .addOnFailureListener(e -> {
                    identifier.close();
                    languageDetectionInterface.onFailure(context.getString(R.string.cant_identify_language));
                });
    }

    public interface TranslationInterface {
        void onSuccess(String result, String lang);

        void onCreateTranslator(Translator translator);

        void onFailure(String error);
    }

    public interface LanguageDetectionInterface {
        void onDetected(String languageCode);

        void onFailure(String error);
    }
}
