/*
 * Binds the navigation header layout: a LinearLayout root holding a divider, an image and a text
 * view. inflate builds the tree and hands the root to bind. bind looks up the three children in
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.fenritia.voicetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.voicetranslator.R;

/**
 * Immutable holder of the header's views; instances come only from bind.
 */
public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView7;

  /**
   * Reached only after bind has found all three children.
   */
  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull ImageView imageView3, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.imageView3 = imageView3;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the header root and not
    // the parent; attaching is done next, and only when requested.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider2;
      // Declared as View, so a view of any class with this id is accepted; only its absence breaks
      // out of the block.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // The assignment casts to ImageView, so a view with this id but of another class throws
      // ClassCastException.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails here even though all three
      // lookups succeeded.
      return new NavHeaderHomeBinding((LinearLayout) rootView, divider2, imageView3, textView7);
    }
    // For example, an absent image yields "com.fenritia.voicetranslator:id/imageView3".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a header binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
