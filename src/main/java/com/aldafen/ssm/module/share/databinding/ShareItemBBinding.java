/*
 * Wraps the share_item_b layout so callers get typed, non-null references to its eleven child
 * views instead of looking each one up by ID. Both inflate overloads inflate the layout and pass
 * the result to bind. bind finds every required child, throws a NullPointerException naming the
 * first ID it cannot find, and only then calls the private constructor. Instances never change
 * afterwards, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class ShareItemBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView btnTip;

  @NonNull
  public final PorterShapeImageView ivAvatar1;

  @NonNull
  public final PorterShapeImageView ivAvatar2;

  @NonNull
  public final PorterShapeImageView ivAvatar3;

  @NonNull
  public final PorterShapeImageView ivCover;

  @NonNull
  public final ProgressBar progressTip;

  @NonNull
  public final RTextView tvApplyStatus;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found before it is stored.
   */
  private ShareItemBBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView btnTip,
      @NonNull PorterShapeImageView ivAvatar1, @NonNull PorterShapeImageView ivAvatar2,
      @NonNull PorterShapeImageView ivAvatar3, @NonNull PorterShapeImageView ivCover,
      @NonNull ProgressBar progressTip, @NonNull RTextView tvApplyStatus,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivCover = ivCover;
    this.progressTip = progressTip;
    this.tvApplyStatus = tvApplyStatus;
    this.tvCoin = tvCoin;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so layout params are built
    // for the parent's type without adding the view yet. The addView below attaches it only when
    // asked, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that was not found.
    int id;
    // Reaching the end of this labeled block means every child was found; any break skips the
    // constructor and falls through to the error below.
    missingId: {
      id = R.id.btnTip;
      // Searches below rootView for this ID and assigns the result to the declared type. A view
      // with this ID but an incompatible class fails with a ClassCastException rather than
      // returning null.
      RTextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      PorterShapeImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      PorterShapeImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      PorterShapeImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      PorterShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressTip;
      ProgressBar progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.tvApplyStatus;
      RTextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class fails
      // here, even after all children were found.
      return new ShareItemBBinding((ConstraintLayout) rootView, btnTip, ivAvatar1, ivAvatar2,
          ivAvatar3, ivCover, progressTip, tvApplyStatus, tvCoin, tvStatus, tvTime, tvTitle);
    }
    // Lookups run in declaration order, so only the first missing ID is reported. For example, if
    // btnTip and ivAvatar1 are found but ivAvatar2 is not, id holds R.id.ivAvatar2 and the message
    // ends with its package:id/ivAvatar2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
