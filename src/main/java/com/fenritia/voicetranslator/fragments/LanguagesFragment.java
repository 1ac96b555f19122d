/*
 * Lists every stored language and works in one of two modes, chosen by whether forSelection set a
 * listener. In picker mode a tap passes the item to the listener and dismisses. In download mode
 * each row shows its model state, and a tap starts a download through BaseActivity. The
 * downloading and downloaded sets record what this instance started or finished, and each rebind
 * reads them.
 */
package com.fenritia.voicetranslator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.voicetranslator.BaseActivity;
import com.fenritia.voicetranslator.R;
import com.fenritia.voicetranslator.databinding.ItemLanguageBinding;
import com.fenritia.voicetranslator.models.LanguageItem;
import com.fenritia.voicetranslator.room.AppDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the languages. With a listener (a picker dialog) a tap hands the language to it and
 * closes; without one each row shows whether its model is downloaded, and a tap downloads it.
 */
public class LanguagesFragment extends DialogFragment {

    private OnLanguageSelectedListener listener;
    private final Set<String> downloading = new HashSet<>();
    // Downloads finished here: BaseActivity's model cache catches up with them only later.
    private final Set<String> downloaded = new HashSet<>();

    /**
     * Returns this so it chains onto construction. It must run before rows bind, since every bind
     * reads listener.
     */
    public LanguagesFragment forSelection(OnLanguageSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_languages, container, false);
        // Read once per view creation, on the main thread. The rows are ordered by full name, so
        // positions index this list.
        List<LanguageItem> languages = AppDatabase.getDatabase(getContext()).languageItemsDao().getAll();
        recyclerView.setAdapter(new RecyclerView.Adapter<LanguageHolder>() {
            @NonNull
            @Override
            public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
                LanguageItem item = languages.get(position);
                ItemLanguageBinding row = holder.binding;
                row.label.setText(item.getFullName());
                // Picker rows hide the status text and icon, and the early return skips all
                // download wiring.
                if (listener != null) {
                    row.label2.setVisibility(View.GONE);
                    row.imageView.setVisibility(View.GONE);
                    row.parent.setOnClickListener(view -> {
                        listener.onSelected(item);
                        dismiss();
                    });
                    return;
                }
                // ready is fixed when the row binds, so a change only shows after
                // notifyItemChanged rebinds the row.
                boolean ready = downloaded.contains(item.getCode()) || BaseActivity.isModelDownloaded(item.getCode());
                row.label2.setText(ready ? "Downloaded"
                        : downloading.contains(item.getCode()) ? getString(R.string.downloading) : "Download");
                row.imageView.setImageResource(ready ? R.drawable.ic_baseline_download_done_24 : R.drawable.ic_baseline_download_24);
                row.parent.setOnClickListener(view -> {
                    // Set.add returns false for a code already present, so repeat taps during a
                    // download start nothing. Rows that are ready ignore taps as well.
                    if (ready || !downloading.add(item.getCode())) return;
                    // Rebinds this row so its label switches to the downloading text.
                    notifyItemChanged(holder.getAdapterPosition());
                    BaseActivity.downloadModel(item.getCode(), () -> {
                        downloaded.add(item.getCode());
                        // Finds the row by item instead of reusing the holder, which may show
                        // another language by the time the download ends. indexOf matches by
                        // identity, since LanguageItem does not override equals.
                        notifyItemChanged(languages.indexOf(item));
                    });
                });
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }
        });
        return recyclerView;
    }

    public interface OnLanguageSelectedListener {
        void onSelected(LanguageItem selectedItem);
    }

    static class LanguageHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        LanguageHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
