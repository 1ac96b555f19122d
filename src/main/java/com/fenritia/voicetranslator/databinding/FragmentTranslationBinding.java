/*
 * Gives typed access to the text translation layout: a RelativeLayout root and eighteen child
 * views, which hold the source and target language labels, the text and count views and several
 * MaterialCardView buttons. Both inflate overloads end in bind. bind looks up every child by id
 * and either returns a fully populated binding or throws, so no instance ever holds a null field.
 * Callers keep one binding for the life of the view tree and reach the top view through getRoot.
 */
package com.fenritia.voicetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Immutable holder: each public field is final and points into the tree under rootView, so reading
 * a field never repeats the id lookup.
 */
public final class FragmentTranslationBinding implements ViewBinding {
  /**
   * Set to the exact view given to bind, which casts it to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final MaterialCardView delete;

  @NonNull
  public final TextView fromCount;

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
  public final MaterialCardView fromSpeaker;

  /**
   * Typed as EditText, the only editable view here; its counterpart toText on the target side is a
   * plain TextView.
   */
  @NonNull
  public final EditText fromText;

  @NonNull
  public final MaterialCardView pastLayout;

  @NonNull
  public final MaterialCardView switchh;

  @NonNull
  public final TextView toCount;

  @NonNull
  public final TextView toLanguage;

  @NonNull
  public final LinearLayout toLanguageLayout;

  @NonNull
  public final TextView toLanguageNotReady;

  @NonNull
  public final MaterialCardView toSpeaker;

  @NonNull
  public final TextView toText;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private FragmentTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView copy, @NonNull MaterialCardView delete, @NonNull TextView fromCount,
      @NonNull TextView fromLanguage, @NonNull LinearLayout fromLanguageLayout,
      @NonNull TextView fromLanguageNotReady, @NonNull MaterialCardView fromMic,
      @NonNull ImageView fromMicImg, @NonNull MaterialCardView fromSpeaker,
      @NonNull EditText fromText, @NonNull MaterialCardView pastLayout,
      @NonNull MaterialCardView switchh, @NonNull TextView toCount, @NonNull TextView toLanguage,
      @NonNull LinearLayout toLanguageLayout, @NonNull TextView toLanguageNotReady,
      @NonNull MaterialCardView toSpeaker, @NonNull TextView toText) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.fromCount = fromCount;
    this.fromLanguage = fromLanguage;
    this.fromLanguageLayout = fromLanguageLayout;
    this.fromLanguageNotReady = fromLanguageNotReady;
    this.fromMic = fromMic;
    this.fromMicImg = fromMicImg;
    this.fromSpeaker = fromSpeaker;
    this.fromText = fromText;
    this.pastLayout = pastLayout;
    this.switchh = switchh;
    this.toCount = toCount;
    this.toLanguage = toLanguage;
    this.toLanguageLayout = toLanguageLayout;
    this.toLanguageNotReady = toLanguageNotReady;
    this.toSpeaker = toSpeaker;
    this.toText = toText;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root from, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the layout root; the parent is still passed so that LayoutParams match it, and
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_translation, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, adding the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, whether inflated above or supplied by a caller such as
   * a fragment that already has its view. The lookups run in a fixed order, so if both copy and
   * delete are absent the error names copy.
   */
  @NonNull
  public static FragmentTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copy;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class, such as a plain CardView, fails here with ClassCastException rather than
      // taking the missing-view path.
      MaterialCardView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialCardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from_count;
      TextView fromCount = ViewBindings.findChildViewById(rootView, id);
      if (fromCount == null) {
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

      id = R.id.from_speaker;
      MaterialCardView fromSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (fromSpeaker == null) {
        break missingId;
      }

      id = R.id.from_text;
      // Must be an EditText in the layout; a TextView with this id passes the lookup but fails the
      // cast on assignment.
      EditText fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.past_layout;
      MaterialCardView pastLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastLayout == null) {
        break missingId;
      }

      id = R.id.switchh;
      MaterialCardView switchh = ViewBindings.findChildViewById(rootView, id);
      if (switchh == null) {
        break missingId;
      }

      id = R.id.to_count;
      TextView toCount = ViewBindings.findChildViewById(rootView, id);
      if (toCount == null) {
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

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root cast is the last check, and
      // a non-RelativeLayout root fails with ClassCastException.
      return new FragmentTranslationBinding((RelativeLayout) rootView, copy, delete, fromCount,
          fromLanguage, fromLanguageLayout, fromLanguageNotReady, fromMic, fromMicImg, fromSpeaker,
          fromText, pastLayout, switchh, toCount, toLanguage, toLanguageLayout, toLanguageNotReady,
          toSpeaker, toText);
    }
    // Builds the message from the full resource name, for example
    // "com.fenritia.voicetranslator:id/copy" when the copy card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the full resource name reports the absent view, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
