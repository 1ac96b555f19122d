/*
 * Builds a context whose resources resolve in a chosen language. It copies the current
 * configuration, sets its locale, and wraps the resulting configuration context.
 */
package com.fenritia.voicetranslator.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * A context whose configuration has the given language.
     */
    public static ContextWrapper wrap(Context context, String language) {
        Locale locale = new Locale(language);
        // Copying leaves the base context's own configuration unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
