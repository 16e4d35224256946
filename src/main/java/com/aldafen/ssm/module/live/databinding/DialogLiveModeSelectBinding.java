/*
 * Binds the six child views of the dialog_live_mode_select layout to typed fields. inflate builds
 * the layout and passes its root to bind, which looks the ids up in order and either returns a
 * binding holding all of them or throws an exception naming the first id it could not find.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class DialogLiveModeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  /**
   * The view under iv_easy is assigned to a TextView local in bind, so the layout must use a
   * TextView or a subclass there. The same holds for ivFull.
   */
  @NonNull
  public final TextView ivEasy;

  @NonNull
  public final TextView ivFull;

  /**
   * Field names are camelCase, while the resource ids they come from are snake_case (layout_easy,
   * layout_full); bind maps them explicitly.
   */
  @NonNull
  public final FrameLayout layoutEasy;

  @NonNull
  public final FrameLayout layoutFull;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reachable only from bind once every lookup has returned a view.
   */
  private DialogLiveModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTag, @NonNull TextView ivEasy, @NonNull TextView ivFull,
      @NonNull FrameLayout layoutEasy, @NonNull FrameLayout layoutFull,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.ivEasy = ivEasy;
    this.ivFull = ivFull;
    this.layoutEasy = layoutEasy;
    this.layoutFull = layoutFull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view stays the layout root;
    // attaching, when requested, is done by addView below, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_live_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: with dialogTag, iv_easy and iv_full present but layout_easy missing, the block
    // exits with id equal to R.id.layout_easy, and layout_full and tvTitle are never looked up.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.iv_easy;
      TextView ivEasy = ViewBindings.findChildViewById(rootView, id);
      if (ivEasy == null) {
        break missingId;
      }

      id = R.id.iv_full;
      TextView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.layout_easy;
      FrameLayout layoutEasy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEasy == null) {
        break missingId;
      }

      id = R.id.layout_full;
      FrameLayout layoutFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutFull == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogLiveModeSelectBinding((ConstraintLayout) rootView, dialogTag, ivEasy, ivFull,
          layoutEasy, layoutFull, tvTitle);
    }
    // Resolves the id to its package:type/entry name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
