/*
 * Binds the share_item_user_home_share_a_mixed layout, whose root is a LinearLayoutCompat, to
 * fifteen non-null child view fields. Calls go from inflate to bind to the private constructor.
 * bind can also be used on a view inflated elsewhere, as long as its root is a LinearLayoutCompat
 * and all fifteen IDs exist beneath it. A missing child stops binding with a NullPointerException
 * that carries its resource name.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class ShareItemUserHomeShareAMixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PorterShapeImageView ivImage;

  /**
   * Typed only as View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View lineView;

  /**
   * Shares its type with the root but is a separate descendant container; getRoot returns the
   * root, not this view.
   */
  @NonNull
  public final LinearLayoutCompat llOperateButtons;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvInvoice;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZbj;

  @NonNull
  public final AppCompatTextView tvZbjText;

  @NonNull
  public final RelativeLayout zbjLayout;

  private ShareItemUserHomeShareAMixedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PorterShapeImageView ivImage, @NonNull View lineView,
      @NonNull LinearLayoutCompat llOperateButtons, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvInvoice,
      @NonNull TextView tvLikes, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZbj, @NonNull AppCompatTextView tvZbjText,
      @NonNull RelativeLayout zbjLayout) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lineView = lineView;
    this.llOperateButtons = llOperateButtons;
    this.tvApply = tvApply;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvInvoice = tvInvoice;
    this.tvLikes = tvLikes;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZbj = tvZbj;
    this.tvZbjText = tvZbjText;
    this.zbjLayout = zbjLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemUserHomeShareAMixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent LayoutParams are generated for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemUserHomeShareAMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the returned view equal to the
    // layout's own root. With attachToRoot true, LayoutInflater returns parent instead, and bind
    // would then search for children under the wrong view and cast the wrong root.
    View root = inflater.inflate(R.layout.share_item_user_home_share_a_mixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemUserHomeShareAMixedBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups must succeed before the constructor runs. The labeled block lets any
    // null jump straight past it to the error path with id still set.
    missingId: {
      id = R.id.ivImage;
      PorterShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llOperateButtons;
      // The result is assigned to LinearLayoutCompat, so the view with this ID must be that class
      // or a subclass, or this line throws ClassCastException.
      LinearLayoutCompat llOperateButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtons == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      AppCompatTextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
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
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZbj;
      AppCompatTextView tvZbj = ViewBindings.findChildViewById(rootView, id);
      if (tvZbj == null) {
        break missingId;
      }

      id = R.id.tvZbjText;
      AppCompatTextView tvZbjText = ViewBindings.findChildViewById(rootView, id);
      if (tvZbjText == null) {
        break missingId;
      }

      id = R.id.zbjLayout;
      RelativeLayout zbjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zbjLayout == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root of another class throws ClassCastException
      // only after every child lookup has passed.
      return new ShareItemUserHomeShareAMixedBinding((LinearLayoutCompat) rootView, ivImage,
          lineView, llOperateButtons, tvApply, tvClose, tvDelete, tvEdit, tvInvoice, tvLikes,
          tvStatus, tvTime, tvTitle, tvZbj, tvZbjText, zbjLayout);
    }
    // Example: if ivImage, lineView and llOperateButtons are found but tvApply is not, id equals
    // R.id.tvApply, and the message is the fixed prefix followed by that ID's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
