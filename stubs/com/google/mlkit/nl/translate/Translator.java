// Stands in for ML Kit's translator. As a lifecycle observer it closes when its owner is destroyed.
package com.google.mlkit.nl.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Translator extends Closeable, LifecycleObserver {

    /** Downloads the models of both languages; fails if either is not offered. */
    Task<Void> downloadModelIfNeeded();

    /** Fails when closed or when a model of the pair is not downloaded. */
    Task<String> translate(String text);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
