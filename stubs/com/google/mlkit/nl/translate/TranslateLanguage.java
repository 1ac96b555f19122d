// Stands in for ML Kit's list of translation languages: the columns of the stand-in's word list.
package com.google.mlkit.nl.translate;

import com.google.mlkit.WordList;

import java.util.List;

public final class TranslateLanguage {

    private TranslateLanguage() {
    }

    public static List<String> getAllLanguages() {
        return WordList.LANGUAGES;
    }
}
