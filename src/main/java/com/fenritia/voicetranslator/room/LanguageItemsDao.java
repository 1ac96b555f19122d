/*
 * Room generates the SQL access to language_items from these annotated methods; rows are keyed by
 * language code.
 */
package com.fenritia.voicetranslator.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenritia.voicetranslator.models.LanguageItem;

import java.util.List;

@Dao
public interface LanguageItemsDao {

    @Query("SELECT COUNT(*) FROM language_items")
    int getCount();

    /**
     * A row with an existing code is replaced whole, so reinserting resets its selected flag to
     * the new item's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceAll(List<LanguageItem> items);

    @Query("SELECT * FROM language_items ORDER BY fullName")
    List<LanguageItem> getAll();

    /**
     * Returns null when no row has that code.
     */
    @Query("SELECT * FROM language_items WHERE code = :code")
    LanguageItem getByCode(String code);

    /**
     * Only sets the flag; no method here clears it.
     */
    @Query("UPDATE language_items SET selected = 1 WHERE code = :code")
    void setSelected(String code);

    @Query("SELECT * FROM language_items WHERE selected = 1")
    List<LanguageItem> getSelected();
}
