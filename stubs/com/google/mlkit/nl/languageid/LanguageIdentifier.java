// Stands in for ML Kit's language identifier.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface LanguageIdentifier extends Closeable {

    /** The language code of the text, or "und" when it is not identified. */
    Task<String> identifyLanguage(String text);

    @Override
    void close();
}
