/*
 * Finds the four child views of an inflated activity_update_available layout by id and keeps them
 * as typed fields. inflate builds the view tree and passes it to bind, which throws at once if any
 * view is absent.
 */
package com.fenritia.voicetranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.voicetranslator.R;

/**
 * Binding for activity_update_available: a LinearLayout root with the release notes, the forced
 * update message and the two buttons.
 */
public final class ActivityUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final TextView updateMsg;

  @NonNull
  public final Button updateNow;

  @NonNull
  public final TextView whatsNew;

  private ActivityUpdateAvailableBinding(@NonNull LinearLayout rootView, @NonNull Button noThanks,
      @NonNull TextView updateMsg, @NonNull Button updateNow, @NonNull TextView whatsNew) {
    this.rootView = rootView;
    this.noThanks = noThanks;
    this.updateMsg = updateMsg;
    this.updateNow = updateNow;
    this.whatsNew = whatsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and the view is added by hand below, so the parent
    // still supplies the layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the first missing id. For
      // example, it is update_msg when no_thanks is found but update_msg is not.
      id = R.id.no_thanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.update_msg;
      TextView updateMsg = ViewBindings.findChildViewById(rootView, id);
      if (updateMsg == null) {
        break missingId;
      }

      id = R.id.update_now;
      Button updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.whats_new;
      TextView whatsNew = ViewBindings.findChildViewById(rootView, id);
      if (whatsNew == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityUpdateAvailableBinding((LinearLayout) rootView, noThanks, updateMsg,
          updateNow, whatsNew);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
