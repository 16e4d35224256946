/*
 * Holds direct references to the children of a card item whose root is a SwipeTouchLayout. The
 * lookups happen once, so callers can update the card without searching again. inflate builds the
 * view tree and hands it to bind, which checks five child ids in order. bind then builds the
 * holder or throws NullPointerException naming the first absent id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.card.SrcImageView;
import com.aldafen.ssm.common.ui.widget.card.SwipeTouchLayout;

public final class LayoutItemImgTxtBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as SwipeTouchLayout so callers need no cast.
   */
  @NonNull
  private final SwipeTouchLayout rootView;

  @NonNull
  public final SrcImageView cardImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInviteTop;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to obtain an instance is through bind's checks.
   */
  private LayoutItemImgTxtBinding(@NonNull SwipeTouchLayout rootView,
      @NonNull SrcImageView cardImg, @NonNull ImageView ivClose, @NonNull ImageView ivInviteTop,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.ivClose = ivClose;
    this.ivInviteTop = ivInviteTop;
    this.rvLabel = rvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params without attaching it, so
    // the inflater returns the item root itself.
    View root = inflater.inflate(R.layout.layout_item_img_txt, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImgTxtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // No field here is the root itself, so all five references come from lookups below the root.
    missingId: {
      id = R.id.card_img;
      SrcImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_invite_top;
      ImageView ivInviteTop = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTop == null) {
        break missingId;
      }

      // Only confirms that a RecyclerView with this id exists. Its adapter and layout manager are
      // not set here.
      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root of the wrong type therefore
      // surfaces as ClassCastException, never as the missing-view message.
      return new LayoutItemImgTxtBinding((SwipeTouchLayout) rootView, cardImg, ivClose, ivInviteTop,
          rvLabel, tvName);
    }
    // For example, with card_img and iv_close present but iv_invite_top absent, id still holds
    // R.id.iv_invite_top here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
