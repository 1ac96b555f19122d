// Stands in for ML Kit's language identification entry point. Its identifier picks the word-list
// language that matches the most words of the text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.WordList;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier() {
            @Override
            public Task<String> identifyLanguage(String text) {
                return Tasks.forResult(WordList.identify(text));
            }

            @Override
            public void close() {
            }
        };
    }
}
