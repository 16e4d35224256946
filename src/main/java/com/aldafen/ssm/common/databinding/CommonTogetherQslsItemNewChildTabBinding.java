/*
 * Gives typed access to the eleven child views of R.layout.common_together_qsls_item_new_child_tab
 * under its ConstraintLayout root. Compared with CommonTogetherQslsItemNewBinding it has no vLine
 * field and types imgCost and imgDate as plain ImageView. Inflation goes through inflate into
 * bind, and bind builds an instance only when every ID resolves, so none of the public fields of a
 * returned object is null. The first missing ID ends in a NullPointerException that names it.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

public final class CommonTogetherQslsItemNewChildTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a PorterShapeImageView in the layout; a view of another class at img_avatar makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

  /**
   * Typed as ImageView, so any ImageView subclass, including AppCompatImageView, satisfies the
   * img_cost lookup.
   */
  @NonNull
  public final ImageView imgCost;

  @NonNull
  public final PorterShapeImageView imgCover;

  @NonNull
  public final ImageView imgDate;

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

  private CommonTogetherQslsItemNewChildTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView imgAvatar, @NonNull ImageView imgCost,
      @NonNull PorterShapeImageView imgCover, @NonNull ImageView imgDate, @NonNull ImageView imgFull,
      @NonNull TextView tvCost, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname, @NonNull TextView tvPersonJoin, @NonNull TextView tvTitle) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTogetherQslsItemNewChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTogetherQslsItemNewChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. Attach stays false so the returned view is
    // the layout's root and can be passed to bind.
    View root = inflater.inflate(R.layout.common_together_qsls_item_new_child_tab, parent, false);
    // When this is true the parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTogetherQslsItemNewChildTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each of the eleven lookups, so at a break it names the first
    // missing view. If img_cover is missing while img_avatar and img_cost are present, the message
    // names img_cover.
    missingId: {
      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cost;
      ImageView imgCost = ViewBindings.findChildViewById(rootView, id);
      if (imgCost == null) {
        break missingId;
      }

      id = R.id.img_cover;
      PorterShapeImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_date;
      // Looked up as ImageView here, unlike the AppCompatImageView field for the same ID in
      // CommonTogetherQslsItemNewBinding, so any ImageView subclass works at img_date in this
      // layout.
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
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

      // Every lookup has succeeded by this point; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new CommonTogetherQslsItemNewChildTabBinding((ConstraintLayout) rootView, imgAvatar,
          imgCost, imgCover, imgDate, imgFull, tvCost, tvDate, tvLocation, tvNickname, tvPersonJoin,
          tvTitle);
    }
    // The resource name of the failing ID goes into the message, so the missing view can be
    // identified without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
