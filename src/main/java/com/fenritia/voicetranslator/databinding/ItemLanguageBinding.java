/*
 * Binds the language item layout: a LinearLayout root with a divider, an image and two text labels
 * found by id. It also exposes the root a second time through the parent field. Both inflate
 * overloads lead to bind, which checks the four children in order and throws naming the first one
 * absent. When it succeeds, every field is set and none is null.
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
 * All fields are final and are assigned once in the private constructor.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  /**
   * Holds the same object as rootView and getRoot, because bind takes it from the root itself and
   * not from a lookup.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Only bind calls this, after the four children have been found, so every argument is non-null.
   */
  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull TextView label2,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.label = label;
    this.label2 = label2;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method's ViewGroup argument, not the field of the same name; inflation
    // does not attach, so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The assignment casts to ImageView, so a view of another class with this id throws
      // ClassCastException and does not reach the missing-view path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // No lookup is needed, because the layout's top element is itself the LinearLayout; a root
      // of another type fails this cast with ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemLanguageBinding((LinearLayout) rootView, divider, imageView, label, label2,
          parent);
    }
    // For example, a layout without the second label yields
    // "com.fenritia.voicetranslator:id/label2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
