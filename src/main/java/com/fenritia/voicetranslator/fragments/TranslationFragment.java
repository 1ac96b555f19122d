/*
 * Holds a string given before the view exists and writes it into the source text box when
 * onCreateView builds the layout.
 */
package com.fenritia.voicetranslator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenritia.voicetranslator.databinding.FragmentTranslationBinding;

/**
 * Text translation: it keeps the text shared to the app and shows it in from_text.
 */
public class TranslationFragment extends Fragment {

    private String initialText;

    /**
     * Only takes effect if called before onCreateView. A later call changes nothing on screen
     * until the view is created again.
     */
    public void setInitialText(String text) {
        initialText = text;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTranslationBinding binding = FragmentTranslationBinding.inflate(inflater, container, false);
        if (initialText != null) binding.fromText.setText(initialText);
        return binding.getRoot();
    }
}
