/*
 * Binds the views of the dialog_live_promotion_select layout to typed final fields, so callers
 * avoid repeated lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by id in a fixed order and either builds the binding or throws. bind must
 * get the root of this layout, because that root is cast to ConstraintLayout.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for dialog_live_promotion_select: title, close button, the list with its count and submit button, and the empty state.
 */
public final class DialogLivePromotionSelectBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which callers use as the dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmptyConfirm;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLivePromotionSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEmptyConfirm, @NonNull TextView btnSubmit, @NonNull ImageView ivClose, @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rv, @NonNull TextView tvCountNum, @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmptyConfirm = btnEmptyConfirm;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.layoutData = layoutData;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
    this.tvCountNum = tvCountNum;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's own layout parameters have no parent to
   * resolve against.
   */
  @NonNull
  public static DialogLivePromotionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePromotionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way
    // parent still supplies layout parameters, and bind gets the layout root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_live_promotion_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePromotionSelectBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up. After a break it therefore names the view
    // that was missing.
    int id;
    // A break out of this labeled block skips the constructor call and goes straight to the throw
    // below. The first missing view in order stops the search.
    missingId: {
      id = R.id.btn_empty_confirm;
      TextView btnEmptyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyConfirm == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count_num;
      TextView tvCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNum == null) {
        break missingId;
      }

      id = R.id.tv_empty_subtitle;
      TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLivePromotionSelectBinding((ConstraintLayout) rootView, btnEmptyConfirm, btnSubmit, ivClose, layoutData, layoutEmpty, rv, tvCountNum, tvEmptySubtitle, tvEmptyTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tv_title gives a message ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
