/*
 * Binds the four child views of the dialog_live_more_audience layout to typed fields. inflate
 * creates the layout and passes its root to bind, which finds btnShare, btnTogether, dialogTag and
 * tvTitle in that order and either builds the binding or throws naming the first id that had no
 * view.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class DialogLiveMoreAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so bind's assignment fails with ClassCastException if the layout
   * puts a different class under btnShare. The same holds for btnTogether.
   */
  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnTogether;

  /**
   * Plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View dialogTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after all four lookups have returned views.
   */
  private DialogLiveMoreAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnTogether,
      @NonNull View dialogTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnTogether = btnTogether;
    this.dialogTag = dialogTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root view is returned rather than the parent; addView
    // below performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_more_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreAudienceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btnShare is found but btnTogether is not, the block exits with id equal to
    // R.id.btnTogether, and dialogTag and tvTitle are not searched.
    missingId: {
      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTogether;
      AppCompatTextView btnTogether = ViewBindings.findChildViewById(rootView, id);
      if (btnTogether == null) {
        break missingId;
      }

      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogLiveMoreAudienceBinding((ConstraintLayout) rootView, btnShare, btnTogether,
          dialogTag, tvTitle);
    }
    // Turns the int id into its resource name so the exception message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
