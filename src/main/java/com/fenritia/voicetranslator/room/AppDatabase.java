/*
 * Lazily builds one Room database holding the language_items table and hands that same instance to
 * every caller.
 */
package com.fenritia.voicetranslator.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenritia.voicetranslator.models.LanguageItem;

/**
 * The app's one database. Its callers query on the main thread.
 */
@Database(entities = {LanguageItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract LanguageItemsDao languageItemsDao();

    // synchronized stops two threads from building separate instances, and the application context
    // keeps the singleton from holding an activity.
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "voice_translator.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
