/*
 * Gives typed access to the twelve child views of R.layout.common_together_qsls_item_new under its
 * ConstraintLayout root. Both inflate overloads build the tree and delegate to bind, and a caller
 * holding an already inflated root can call bind directly. bind looks the IDs up one after another
 * and returns a new instance only when all twelve were found, so every public field of a returned
 * object is non-null. When any ID is absent, bind throws a NullPointerException whose message
 * names the first one missing in lookup order.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

public final class CommonTogetherQslsItemNewBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's PorterShapeImageView, so the view at img_avatar must be of that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException instead of
   * breaking out.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCost;

  @NonNull
  public final PorterShapeImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonJoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so the lookup for v_line accepts any view class.
   */
  @NonNull
  public final View vLine;

  private CommonTogetherQslsItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView imgAvatar, @NonNull AppCompatImageView imgCost,
      @NonNull PorterShapeImageView imgCover, @NonNull AppCompatImageView imgDate,
      @NonNull ImageView imgFull, @NonNull TextView tvCost, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname, @NonNull TextView tvPersonJoin,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCost = imgCost;
    this.imgCover = imgCover;
    this.imgDate = imgDate;
    this.imgFull = imgFull;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvPersonJoin = tvPersonJoin;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTogetherQslsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated free-standing, without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTogetherQslsItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for LayoutParams. With attach false the inflater returns the
    // layout root instead of the parent, which keeps bind's argument correct.
    View root = inflater.inflate(R.layout.common_together_qsls_item_new, parent, false);
    // With this flag true a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTogetherQslsItemNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order below and stop at the first failure. For example, if both tv_date
    // and tv_title are absent, id is R.id.tv_date at the break, because tv_date is the seventh
    // lookup and tv_title the eleventh.
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a wrong view class surfaces as ClassCastException, not as a missing ID.
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cost;
      AppCompatImageView imgCost = ViewBindings.findChildViewById(rootView, id);
      if (imgCost == null) {
        break missingId;
      }

      id = R.id.img_cover;
      PorterShapeImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_date;
      AppCompatImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_person_join;
      TextView tvPersonJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root must be a
      // ConstraintLayout for this cast to succeed.
      return new CommonTogetherQslsItemNewBinding((ConstraintLayout) rootView, imgAvatar, imgCost,
          imgCover, imgDate, imgFull, tvCost, tvDate, tvLocation, tvNickname, tvPersonJoin,
          tvTitle, vLine);
    }
    // The numeric id is converted to its package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
