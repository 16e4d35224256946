/*
 * Binds the goods_item_tab_edit_title2 layout, a LinearLayout with two TextViews, to typed fields.
 * The inflate overloads load the layout and pass it to bind, which finds both children by id and
 * throws if either is absent. Callers holding an existing view can call bind directly.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemTabEditTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleTips;

  private GoodsItemTabEditTitle2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleTips) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleTips = tvSubTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemTabEditTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params even though attaching waits for
   * addView. That step needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static GoodsItemTabEditTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_item_tab_edit_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemTabEditTitle2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here with id set to the missing child, skipping the constructor.
    missingId: {
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleTips;
      TextView tvSubTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GoodsItemTabEditTitle2Binding((LinearLayout) rootView, tvSubTitle, tvSubTitleTips);
    }
    // Example: with tvSubTitle present and tvSubTitleTips absent, id is R.id.tvSubTitleTips, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
