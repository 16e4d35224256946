/*
 * Binds the goods_fragment_traditional_culture_tab_popu layout to ten final child fields under a
 * LinearLayout root. Callers get an instance through inflate, which inflates the layout detached
 * and then calls bind, or by passing an existing view to bind directly. bind checks each of the
 * ten ids in a fixed order. It throws a NullPointerException naming the first missing id, so every
 * field of a returned binding is non-null.
 */
package com.aldafen.ssm.module.goods.databinding;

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

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureTabPopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View rather than ImageView, so bind accepts any view class under this id.
   */
  @NonNull
  public final View iv;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * tvItem1 to tvItem6 are six separate fields, not an array, so code that treats them alike must
   * name each one.
   */
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final View vSplitLine;

  private GoodsFragmentTraditionalCultureTabPopuBinding(@NonNull LinearLayout rootView,
      @NonNull View iv, @NonNull ImageView ivArrowUp, @NonNull LinearLayout layoutMenu,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3,
      @NonNull TextView tvItem4, @NonNull TextView tvItem5, @NonNull TextView tvItem6,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrowUp = ivArrowUp;
    this.layoutMenu = layoutMenu;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureTabPopuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureTabPopuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root. Attaching is
    // done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_tab_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureTabPopuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv, iv_arrow_up, layout_menu, tv_item1 to tv_item6, then vSplitLine. The
    // error names the earliest missing id in this order: with tv_item3 and vSplitLine both absent,
    // only tv_item3 is reported.
    missingId: {
      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item6;
      TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.vSplitLine;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order must match the constructor,
      // since the six TextView parameters are interchangeable to the compiler.
      return new GoodsFragmentTraditionalCultureTabPopuBinding((LinearLayout) rootView, iv,
          ivArrowUp, layoutMenu, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6, vSplitLine);
    }
    // Reached only through a break. For example, if every lookup up to tv_item6 succeeds and
    // vSplitLine fails, id is R.id.vSplitLine and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
