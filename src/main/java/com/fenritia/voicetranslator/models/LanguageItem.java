package com.fenritia.voicetranslator.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A language the translator offers: its code, its display name, and whether the user selected it.
 */
@Entity(tableName = "language_items")
public class LanguageItem {

    @PrimaryKey
    @NonNull
    private String code;
    private String fullName;
    private boolean selected;

    public LanguageItem(@NonNull String code, String fullName, boolean selected) {
        this.code = code;
        this.fullName = fullName;
        this.selected = selected;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isSelected() {
        return selected;
    }
}
