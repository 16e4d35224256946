/*
 * Binds the seven child views of the bought-video order layout to typed fields. It has the same
 * cover, background, description, pay, title, type-name and divider views as the goods variant,
 * without the delivery, count, goods-description, logistics and original-price views. inflate
 * builds the tree and bind checks each ID in turn, returning an instance only when all seven are
 * present.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

/**
 * Every field is assigned once in the private constructor and only after bind has confirmed it is
 * non-null.
 */
public final class LayoutOrderBuyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View viewLine;

  private LayoutOrderBuyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull RTextView tvBg, @NonNull TextView tvDesc,
      @NonNull TextView tvPay, @NonNull TextView tvTitle, @NonNull TextView tvTypeName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBg = tvBg;
    this.tvDesc = tvDesc;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBuyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBuyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's own root because attaching is never delegated to the
    // inflater. That keeps bind searching the right tree; a true attachToParent needs a non-null
    // parent at addView.
    View root = inflater.inflate(R.layout.layout_order_buy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBuyVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last ID written to id before a break is the one reported. For example, with tv_bg absent
    // the lookups stop there and tv_desc and the rest are never searched.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a ConstraintLayout, and it is
      // reached only after every lookup returned a view.
      return new LayoutOrderBuyVideoBinding((ConstraintLayout) rootView, ivCover, tvBg, tvDesc,
          tvPay, tvTitle, tvTypeName, viewLine);
    }
    // getResourceName converts the numeric ID to its resource name so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
