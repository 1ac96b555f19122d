/*
 * Stores the Application in a static field during onCreate, so code without a context can reach
 * one.
 */
package com.fenritia.voicetranslator.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class MyApp extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
