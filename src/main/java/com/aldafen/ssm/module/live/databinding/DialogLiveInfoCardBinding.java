/*
 * Binds the views of the dialog_live_info_card layout to typed public fields, so callers reach
 * them without repeated findViewById calls. Callers either use inflate, which builds the layout
 * and hands its root to bind, or call bind directly on a root they already inflated. bind looks up
 * each of the 27 child ids in a fixed order, stops at the first one it cannot find, and throws
 * with that id's resource name, so a binding object exists only when every field is set. Fields
 * are final and set once; getRoot returns the ConstraintLayout that contains all the bound views.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing the
 * concrete layout class.
 */
public final class DialogLiveInfoCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAnchorGoToCulture;

  @NonNull
  public final TextView btnComplaints;

  /**
   * The lookup in bind assigns the found view to a FollowButton local, so a different view class
   * under this id fails with ClassCastException inside bind rather than producing a null field.
   */
  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final AppCompatImageView btnIdCopy;

  @NonNull
  public final TextView btnSetManager;

  @NonNull
  public final TextView btnSilence;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dialogTag;

  /**
   * A ConstraintLayout Flow helper. It positions the views it references within the same
   * ConstraintLayout rather than holding them as children.
   */
  @NonNull
  public final Flow flowLabels;

  /**
   * Typed as PorterShapeImageView, so the layout must place that class, or a subclass, under
   * ivAvatar for bind's cast to succeed.
   */
  @NonNull
  public final PorterShapeImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAnchor;

  /**
   * A CardView, unlike the two LinearLayout containers beside it, so code that changes
   * card-specific properties relies on this exact type.
   */
  @NonNull
  public final CardView layoutBrand;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvAnchorBrand;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansAnchor;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFansNumAnchor;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowAnchor;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowNumAnchor;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduceAnchor;

  @NonNull
  public final TextView tvIntroduceUser;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  private DialogLiveInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAnchorGoToCulture, @NonNull TextView btnComplaints,
      @NonNull FollowButton btnFollow, @NonNull AppCompatImageView btnIdCopy,
      @NonNull TextView btnSetManager, @NonNull TextView btnSilence, @NonNull View dialogTag,
      @NonNull Flow flowLabels, @NonNull PorterShapeImageView ivAvatar,
      @NonNull LinearLayout layoutAnchor, @NonNull CardView layoutBrand,
      @NonNull LinearLayout layoutUser, @NonNull TextView tvAnchorBrand, @NonNull TextView tvFans,
      @NonNull TextView tvFansAnchor, @NonNull TextView tvFansNum,
      @NonNull TextView tvFansNumAnchor, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowAnchor, @NonNull TextView tvFollowNum,
      @NonNull TextView tvFollowNumAnchor, @NonNull TextView tvId,
      @NonNull TextView tvIntroduceAnchor, @NonNull TextView tvIntroduceUser, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnAnchorGoToCulture = btnAnchorGoToCulture;
    this.btnComplaints = btnComplaints;
    this.btnFollow = btnFollow;
    this.btnIdCopy = btnIdCopy;
    this.btnSetManager = btnSetManager;
    this.btnSilence = btnSilence;
    this.dialogTag = dialogTag;
    this.flowLabels = flowLabels;
    this.ivAvatar = ivAvatar;
    this.layoutAnchor = layoutAnchor;
    this.layoutBrand = layoutBrand;
    this.layoutUser = layoutUser;
    this.tvAnchorBrand = tvAnchorBrand;
    this.tvFans = tvFans;
    this.tvFansAnchor = tvFansAnchor;
    this.tvFansNum = tvFansNum;
    this.tvFansNumAnchor = tvFansNumAnchor;
    this.tvFollow = tvFollow;
    this.tvFollowAnchor = tvFollowAnchor;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowNumAnchor = tvFollowNumAnchor;
    this.tvId = tvId;
    this.tvIntroduceAnchor = tvIntroduceAnchor;
    this.tvIntroduceUser = tvIntroduceUser;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build the root's
    // LayoutParams. Attaching is done by addView below, which keeps the returned view the layout
    // root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_live_info_card, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, but the final cast requires it to be a ConstraintLayout, or
   * bind throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static DialogLiveInfoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if every view up to btnFollow is found but btnIdCopy is absent, the block exits
    // with id equal to R.id.btnIdCopy, and none of the 23 later lookups run.
    missingId: {
      // Lookups follow the constructor's parameter order, so when several views are missing, the
      // error names only the first one in this sequence.
      id = R.id.btnAnchorGoToCulture;
      TextView btnAnchorGoToCulture = ViewBindings.findChildViewById(rootView, id);
      if (btnAnchorGoToCulture == null) {
        break missingId;
      }

      id = R.id.btnComplaints;
      TextView btnComplaints = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaints == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      FollowButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnIdCopy;
      AppCompatImageView btnIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCopy == null) {
        break missingId;
      }

      id = R.id.btnSetManager;
      TextView btnSetManager = ViewBindings.findChildViewById(rootView, id);
      if (btnSetManager == null) {
        break missingId;
      }

      id = R.id.btnSilence;
      TextView btnSilence = ViewBindings.findChildViewById(rootView, id);
      if (btnSilence == null) {
        break missingId;
      }

      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.flowLabels;
      Flow flowLabels = ViewBindings.findChildViewById(rootView, id);
      if (flowLabels == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAnchor;
      LinearLayout layoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchor == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      CardView layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tvAnchorBrand;
      TextView tvAnchorBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorBrand == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansAnchor;
      TextView tvFansAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvFansAnchor == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvFansNumAnchor;
      TextView tvFansNumAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumAnchor == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowAnchor;
      TextView tvFollowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvFollowNumAnchor;
      TextView tvFollowNumAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumAnchor == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIntroduceAnchor;
      TextView tvIntroduceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceAnchor == null) {
        break missingId;
      }

      id = R.id.tvIntroduceUser;
      TextView tvIntroduceUser = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceUser == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views.
      return new DialogLiveInfoCardBinding((ConstraintLayout) rootView, btnAnchorGoToCulture,
          btnComplaints, btnFollow, btnIdCopy, btnSetManager, btnSilence, dialogTag, flowLabels,
          ivAvatar, layoutAnchor, layoutBrand, layoutUser, tvAnchorBrand, tvFans, tvFansAnchor,
          tvFansNum, tvFansNumAnchor, tvFollow, tvFollowAnchor, tvFollowNum, tvFollowNumAnchor,
          tvId, tvIntroduceAnchor, tvIntroduceUser, tvLike, tvLikeNum, tvNickname);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so that for
    // the btnIdCopy case the message ends in id/btnIdCopy instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class therefore fails at bind time, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
