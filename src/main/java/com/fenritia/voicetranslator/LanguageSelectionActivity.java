/*
 * Reads the stored languages once in onCreate and binds each to a row whose tap saves that code as
 * the app locale, clears the first-run flag and swaps this screen for HomeActivity.
 */
package com.fenritia.voicetranslator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.voicetranslator.databinding.ItemLabelBinding;
import com.fenritia.voicetranslator.models.LanguageItem;
import com.fenritia.voicetranslator.room.AppDatabase;
import com.fenritia.voicetranslator.utils.PreferenceManger;

import java.util.List;

/**
 * First run: the user picks the app's language, then Home opens.
 */
public class LanguageSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // This query runs on the main thread, which AppDatabase allows. Rows come ordered by full
        // name, so adapter positions index this list directly.
        List<LanguageItem> languages = AppDatabase.getDatabase(this).languageItemsDao().getAll();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new RecyclerView.Adapter<LabelHolder>() {
            @NonNull
            @Override
            public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new LabelHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
                LanguageItem item = languages.get(position);
                holder.binding.label.setText(item.getFullName());
                // The listener captures the bound item rather than the position, so a tap selects
                // the language shown in that row.
                holder.itemView.setOnClickListener(view -> selectLanguage(item));
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }
        });
    }

    private void selectLanguage(LanguageItem item) {
        PreferenceManger preferenceManger = new PreferenceManger(this);
        // apply() updates the in-memory preferences at once, so the next activity sees the new
        // locale and first-run flag before they reach disk.
        preferenceManger.setLocale(item.getCode());
        preferenceManger.setFirstTime(false);
        startActivity(new Intent(this, HomeActivity.class));
        // finish() removes the picker from the back stack, so Back from Home does not return to
        // it.
        finish();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final ItemLabelBinding binding;

        LabelHolder(ItemLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
