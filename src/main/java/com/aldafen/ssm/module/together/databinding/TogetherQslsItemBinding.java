/*
 * Holds typed references to the root and nineteen child views of the together_qsls_item layout, so
 * callers can reach them without repeated lookups. Both inflate overloads inflate that layout and
 * hand the result to bind. bind looks up each child by ID in a fixed order and builds the holder
 * only when all are found. If one is missing, bind stops at the first gap and throws a
 * NullPointerException naming that ID, so a layout whose IDs no longer match fails at bind time
 * instead of later.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.together.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so the references stay fixed for the holder's lifetime.
 */
public final class TogetherQslsItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so the
   * layout's root element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCost;

  @NonNull
  public final PorterShapeImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references in
   * the layout, not to a view of its own.
   */
  @NonNull
  public final Group layoutLiveLottie;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final RTextView tvAudit;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final RTextView tvLiving;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonJoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDateCostGap;

  /**
   * Called only from bind after every lookup has succeeded, so none of these arguments is null
   * here.
   */
  private TogetherQslsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier endBarrier,
      @NonNull PorterDuffImageView imgAvatar, @NonNull AppCompatImageView imgCost,
      @NonNull PorterShapeImageView imgCover, @NonNull AppCompatImageView imgDate,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView ivVideo,
      @NonNull Group layoutLiveLottie, @NonNull LottieAnimationView lottieLiving,
      @NonNull RTextView tvAudit, @NonNull TextView tvCost, @NonNull TextView tvDate,
      @NonNull TextView tvFull, @NonNull RTextView tvLiving, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname, @NonNull TextView tvPersonJoin, @NonNull TextView tvTitle,
      @NonNull View viewDateCostGap) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.imgAvatar = imgAvatar;
    this.imgCost = imgCost;
    this.imgCover = imgCover;
    this.imgDate = imgDate;
    this.imgLocation = imgLocation;
    this.ivVideo = ivVideo;
    this.layoutLiveLottie = layoutLiveLottie;
    this.lottieLiving = lottieLiving;
    this.tvAudit = tvAudit;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvFull = tvFull;
    this.tvLiving = tvLiving;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvPersonJoin = tvPersonJoin;
    this.tvTitle = tvTitle;
    this.viewDateCostGap = viewDateCostGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no parent to build LayoutParams
   * against; the caller must attach the view itself.
   */
  @NonNull
  public static TogetherQslsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherQslsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false, so LayoutParams come from the parent
    // while adding stays in this method's control; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.together_qsls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherQslsItemBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup, so that after a break the error path knows which view
    // was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; only a full run of
    // successful lookups reaches the return inside it.
    missingId: {
      id = R.id.end_barrier;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches, which is the case each check below handles.
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      RTextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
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

      id = R.id.tv_full;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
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

      id = R.id.view_date_cost_gap;
      View viewDateCostGap = ViewBindings.findChildViewById(rootView, id);
      if (viewDateCostGap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nineteen children were found.
      return new TogetherQslsItemBinding((ConstraintLayout) rootView, endBarrier, imgAvatar,
          imgCost, imgCover, imgDate, imgLocation, ivVideo, layoutLiveLottie, lottieLiving, tvAudit,
          tvCost, tvDate, tvFull, tvLiving, tvLocation, tvNickname, tvPersonJoin, tvTitle,
          viewDateCostGap);
    }
    // Turns the numeric ID into its full resource name (package:id/entry), e.g. a missing tv_title
    // gives "Missing required view with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
