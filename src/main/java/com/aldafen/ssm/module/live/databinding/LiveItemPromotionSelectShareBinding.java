/*
 * Binds a LinearLayout-rooted row with ten children: a CheckBox, two ImageViews, a plain View and
 * six TextViews, one of them named as a button. inflate creates the tree and hands the root to
 * bind, which resolves each child by id in field order and returns a binding only when all ten
 * exist. On the first absent id, bind stops and throws, naming that id, so fields of a returned
 * binding are always set.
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

public final class LiveItemPromotionSelectShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button; any button behaviour has to come from how the TextView is
   * configured.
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
   * Declared as View, so whatever widget carries this id is accepted without a type check.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private LiveItemPromotionSelectShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExplain, @NonNull CheckBox checkBox, @NonNull ImageView ivImg,
      @NonNull ImageView ivTypeBg, @NonNull View split, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.checkBox = checkBox;
    this.ivImg = ivImg;
    this.ivTypeBg = ivTypeBg;
    this.split = split;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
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
  public static LiveItemPromotionSelectShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the row is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPromotionSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself; attaching afterwards via addView keeps
    // that return value and still adds the row when asked.
    View root = inflater.inflate(R.layout.live_item_promotion_select_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPromotionSelectShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first failing id. For
    // example, if tvPriceUnit and tvTitle are both absent, the exception names tvPriceUnit,
    // because it is checked before tvTitle.
    missingId: {
      id = R.id.btnExplain;
      // The variable's type drives the inferred cast, so a view of another class under this id
      // throws ClassCastException here rather than breaking out.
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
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

      // Casting requires the root to be a LinearLayout; the ten views are passed in field order.
      return new LiveItemPromotionSelectShareBinding((LinearLayout) rootView, btnExplain, checkBox,
          ivImg, ivTypeBg, split, tvPrice, tvPriceUnit, tvTime, tvTitle, tvType);
    }
    // The failed id's resource name goes into a NullPointerException message, so a wrong layout
    // fails at bind time rather than on first field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
