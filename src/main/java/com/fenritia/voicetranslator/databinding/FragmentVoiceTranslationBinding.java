/*
 * Gives typed access to the voice translation layout: a RelativeLayout root and nineteen child
 * views. These cover the source and target language labels and their not-ready texts, the
 * microphone and speaker cards with their images, the listening text, and a processing card with
 * its plain views and image. Either inflate overload hands the inflated root to bind. bind
 * resolves every id in turn and either returns a complete binding or throws naming the first
 * absent view. The binding stores references only and keeps no other state.
 */
package com.fenritia.voicetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.voicetranslator.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public field is final and set once by the private constructor, so a binding always reflects
 * the tree it was bound to.
 */
public final class FragmentVoiceTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a Button here, while the text translation layout uses a MaterialCardView under the
   * same id, so each layout must keep the type its own binding expects.
   */
  @NonNull
  public final Button delete;

  @NonNull
  public final TextView fromLanguage;

  @NonNull
  public final LinearLayout fromLanguageLayout;

  @NonNull
  public final TextView fromLanguageNotReady;

  @NonNull
  public final MaterialCardView fromMic;

  @NonNull
  public final ImageView fromMicImg;

  @NonNull
  public final TextView listening;

  @NonNull
  public final MaterialCardView processing;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup; the same holds for
   * processing2, speak1 and speak2.
   */
  @NonNull
  public final View processing1;

  @NonNull
  public final View processing2;

  @NonNull
  public final ImageView processingImg;

  @NonNull
  public final View speak1;

  @NonNull
  public final View speak2;

  @NonNull
  public final MaterialCardView switchh;

  @NonNull
  public final TextView toLanguage;

  @NonNull
  public final LinearLayout toLanguageLayout;

  @NonNull
  public final TextView toLanguageNotReady;

  @NonNull
  public final MaterialCardView toSpeaker;

  @NonNull
  public final ImageView toSpeakerImg;

  /**
   * Only bind constructs instances, and only once all nineteen children are found, so none of the
   * arguments is null.
   */
  private FragmentVoiceTranslationBinding(@NonNull RelativeLayout rootView, @NonNull Button delete,
      @NonNull TextView fromLanguage, @NonNull LinearLayout fromLanguageLayout,
      @NonNull TextView fromLanguageNotReady, @NonNull MaterialCardView fromMic,
      @NonNull ImageView fromMicImg, @NonNull TextView listening,
      @NonNull MaterialCardView processing, @NonNull View processing1, @NonNull View processing2,
      @NonNull ImageView processingImg, @NonNull View speak1, @NonNull View speak2,
      @NonNull MaterialCardView switchh, @NonNull TextView toLanguage,
      @NonNull LinearLayout toLanguageLayout, @NonNull TextView toLanguageNotReady,
      @NonNull MaterialCardView toSpeaker, @NonNull ImageView toSpeakerImg) {
    this.rootView = rootView;
    this.delete = delete;
    this.fromLanguage = fromLanguage;
    this.fromLanguageLayout = fromLanguageLayout;
    this.fromLanguageNotReady = fromLanguageNotReady;
    this.fromMic = fromMic;
    this.fromMicImg = fromMicImg;
    this.listening = listening;
    this.processing = processing;
    this.processing1 = processing1;
    this.processing2 = processing2;
    this.processingImg = processingImg;
    this.speak1 = speak1;
    this.speak2 = speak2;
    this.switchh = switchh;
    this.toLanguage = toLanguage;
    this.toLanguageLayout = toLanguageLayout;
    this.toLanguageNotReady = toLanguageNotReady;
    this.toSpeaker = toSpeaker;
    this.toSpeakerImg = toSpeakerImg;
  }

  /**
   * Returns the root as a RelativeLayout, the same object that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no LayoutParams can be derived for the root, and the result stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it always returns the layout root and not the parent; the
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_voice_translation, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, as the last child of parent, and bind still runs on the
      // layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. The lookup order is fixed, so
   * with both listening and processing absent, the exception names listening.
   */
  @NonNull
  public static FragmentVoiceTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      // Assignment casts to Button, so a view with this id but of another class throws
      // ClassCastException instead of reaching the missing-view path.
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from_language;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.from_language_layout;
      LinearLayout fromLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayout == null) {
        break missingId;
      }

      id = R.id.from_language_not_ready;
      TextView fromLanguageNotReady = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageNotReady == null) {
        break missingId;
      }

      id = R.id.from_mic;
      MaterialCardView fromMic = ViewBindings.findChildViewById(rootView, id);
      if (fromMic == null) {
        break missingId;
      }

      id = R.id.from_mic_img;
      ImageView fromMicImg = ViewBindings.findChildViewById(rootView, id);
      if (fromMicImg == null) {
        break missingId;
      }

      id = R.id.listening;
      TextView listening = ViewBindings.findChildViewById(rootView, id);
      if (listening == null) {
        break missingId;
      }

      id = R.id.processing;
      MaterialCardView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.processing1;
      // Because the declared type is View, only absence can fail this step; a wrong class cannot.
      View processing1 = ViewBindings.findChildViewById(rootView, id);
      if (processing1 == null) {
        break missingId;
      }

      id = R.id.processing2;
      View processing2 = ViewBindings.findChildViewById(rootView, id);
      if (processing2 == null) {
        break missingId;
      }

      id = R.id.processing_img;
      ImageView processingImg = ViewBindings.findChildViewById(rootView, id);
      if (processingImg == null) {
        break missingId;
      }

      id = R.id.speak1;
      View speak1 = ViewBindings.findChildViewById(rootView, id);
      if (speak1 == null) {
        break missingId;
      }

      id = R.id.speak2;
      View speak2 = ViewBindings.findChildViewById(rootView, id);
      if (speak2 == null) {
        break missingId;
      }

      id = R.id.switchh;
      MaterialCardView switchh = ViewBindings.findChildViewById(rootView, id);
      if (switchh == null) {
        break missingId;
      }

      id = R.id.to_language;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.to_language_layout;
      LinearLayout toLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayout == null) {
        break missingId;
      }

      id = R.id.to_language_not_ready;
      TextView toLanguageNotReady = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageNotReady == null) {
        break missingId;
      }

      id = R.id.to_speaker;
      MaterialCardView toSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (toSpeaker == null) {
        break missingId;
      }

      id = R.id.to_speaker_img;
      // Last lookup; after it every field value is known to be non-null.
      ImageView toSpeakerImg = ViewBindings.findChildViewById(rootView, id);
      if (toSpeakerImg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass; a root of another type fails
      // with ClassCastException, not with the missing-view error.
      return new FragmentVoiceTranslationBinding((RelativeLayout) rootView, delete, fromLanguage,
          fromLanguageLayout, fromLanguageNotReady, fromMic, fromMicImg, listening, processing,
          processing1, processing2, processingImg, speak1, speak2, switchh, toLanguage,
          toLanguageLayout, toLanguageNotReady, toSpeaker, toSpeakerImg);
    }
    // For example, a layout lacking the speaker icon yields
    // "com.fenritia.voicetranslator:id/to_speaker_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that callers get either a complete binding or an exception, never a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
