/*
 * Binds the goods_item_tab_edit_title layout, a LinearLayout with two TextViews, to typed fields.
 * Inflating and binding share one path: each inflate overload hands its new view to bind. bind
 * finds both children by id and throws rather than return a binding with a null field.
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

public final class GoodsItemTabEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleTips;

  private GoodsItemTabEditTitleBinding(@NonNull LinearLayout rootView,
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
  public static GoodsItemTabEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent afterwards only if asked. A null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static GoodsItemTabEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_item_tab_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemTabEditTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor and keeps id pointing at the child
    // that was not found.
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

      // ClassCastException results here if the layout root is not a LinearLayout.
      return new GoodsItemTabEditTitleBinding((LinearLayout) rootView, tvSubTitle, tvSubTitleTips);
    }
    // Example: if tvSubTitle is missing, the second lookup never runs and the message names
    // tvSubTitle even if tvSubTitleTips is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
