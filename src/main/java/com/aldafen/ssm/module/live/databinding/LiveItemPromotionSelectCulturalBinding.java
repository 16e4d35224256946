/*
 * Gives typed access to a LinearLayout-rooted row holding twelve child views: a CheckBox, two
 * ImageViews, a plain View and eight TextViews, one of them named as a button. Either inflate
 * overload creates the tree and passes its root to bind. bind searches for each child by id in
 * field order and builds the binding only after all twelve are found. A single missing id aborts
 * the search and throws, so no binding exists with any of its views unset.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LiveItemPromotionSelectCulturalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its name, so only TextView methods are available here without a
   * further cast.
   */
  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTypeBg;

  /**
   * Typed as a plain View, so the lookup below accepts any widget with this id.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFuturePrice;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private LiveItemPromotionSelectCulturalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExplain, @NonNull CheckBox checkBox, @NonNull ImageView ivImg,
      @NonNull ImageView ivTypeBg, @NonNull View split, @NonNull TextView tvDesc,
      @NonNull TextView tvFuturePrice, @NonNull TextView tvInventory, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.checkBox = checkBox;
    this.ivImg = ivImg;
    this.ivTypeBg = ivTypeBg;
    this.split = split;
    this.tvDesc = tvDesc;
    this.tvFuturePrice = tvFuturePrice;
    this.tvInventory = tvInventory;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPromotionSelectCulturalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to, and
    // the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPromotionSelectCulturalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the row root; addView below does the attaching,
    // so the parent is never returned in its place.
    View root = inflater.inflate(R.layout.live_item_promotion_select_cultural, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPromotionSelectCulturalBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to that view's id. With twelve lookups in
    // sequence, a layout missing both tvPrice and tvType reports tvPrice, since it is checked
    // earlier.
    missingId: {
      id = R.id.btnExplain;
      // The lookup's return type is inferred from the variable, so a view of a different class
      // under this id throws ClassCastException at assignment instead of counting as missing.
      TextView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTypeBg;
      ImageView ivTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBg == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFuturePrice;
      TextView tvFuturePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturePrice == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the twelve children go to the constructor
      // in field order.
      return new LiveItemPromotionSelectCulturalBinding((LinearLayout) rootView, btnExplain,
          checkBox, ivImg, ivTypeBg, split, tvDesc, tvFuturePrice, tvInventory, tvPrice, tvTime,
          tvTitle, tvType);
    }
    // Resolves the failed id to its resource name and throws NullPointerException; a caller
    // binding an unexpected view gets this exception, never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
