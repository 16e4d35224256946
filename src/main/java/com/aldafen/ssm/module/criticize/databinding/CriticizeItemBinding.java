/*
 * Finds the views of the criticize_item layout, among them a Banner inside a NestedScrollableHost,
 * two PorterShapeImageView instances, a CardView and a row of text views, and keeps them in typed,
 * final fields. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * eighteen children by id in declaration order and constructs the binding only when all are
 * present. A caller therefore never sees a null field. The first absent child stops the lookups
 * and raises an exception naming that child's id.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.NestedScrollableHost;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeItemBinding implements ViewBinding {
  /**
   * Root view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollableHost bannerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PorterShapeImageView imageHead;

  @NonNull
  public final PorterShapeImageView imageHeadAnonymous;

  @NonNull
  public final AppCompatImageView imageLike;

  @NonNull
  public final Banner imgBanner;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppCompatTextView tvAuditReason;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvCriticizeAwardTag;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final AppCompatTextView tvLikeNumber;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private CriticizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost bannerLayout, @NonNull CardView cardView,
      @NonNull PorterShapeImageView imageHead,
      @NonNull PorterShapeImageView imageHeadAnonymous, @NonNull AppCompatImageView imageLike,
      @NonNull Banner imgBanner, @NonNull View line, @NonNull LinearLayout timeLayout,
      @NonNull AppCompatTextView tvAuditReason, @NonNull AppCompatTextView tvBannerIndicator,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvCriticizeAwardTag,
      @NonNull TextView tvDel, @NonNull AppCompatTextView tvLikeNumber,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReply,
      @NonNull AppCompatTextView tvSubName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cardView = cardView;
    this.imageHead = imageHead;
    this.imageHeadAnonymous = imageHeadAnonymous;
    this.imageLike = imageLike;
    this.imgBanner = imgBanner;
    this.line = line;
    this.timeLayout = timeLayout;
    this.tvAuditReason = tvAuditReason;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvContent = tvContent;
    this.tvCriticizeAwardTag = tvCriticizeAwardTag;
    this.tvDel = tvDel;
    this.tvLikeNumber = tvLikeNumber;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvSubName = tvSubName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent-generated layout
   * params until the caller adds it.
   */
  @NonNull
  public static CriticizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it. The binding
   * always wraps the inflated layout root, whatever the parent.
   */
  @NonNull
  public static CriticizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the layout root; passing true would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.criticize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view with these ids among its descendants, for example one already inflated by a
   * list adapter. The lookups stop at the first miss, so if several children are absent only the
   * earliest in this order is reported.
   */
  @NonNull
  public static CriticizeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it. Example: with
      // bannerLayout and cardView present but imageHead absent, the message names R.id.imageHead.
      id = R.id.bannerLayout;
      NestedScrollableHost bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageHead;
      PorterShapeImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageHeadAnonymous;
      PorterShapeImageView imageHeadAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadAnonymous == null) {
        break missingId;
      }

      id = R.id.imageLike;
      AppCompatImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvAuditReason;
      AppCompatTextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      AppCompatTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCriticizeAwardTag;
      TextView tvCriticizeAwardTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeAwardTag == null) {
        break missingId;
      }

      // This id uses underscores (tv_del) while most ids in this layout are camelCase; the lookup
      // must match the spelling in the layout exactly.
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvLikeNumber;
      AppCompatTextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view. The cast needs rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new CriticizeItemBinding((ConstraintLayout) rootView, bannerLayout, cardView,
          imageHead, imageHeadAnonymous, imageLike, imgBanner, line, timeLayout, tvAuditReason,
          tvBannerIndicator, tvContent, tvCriticizeAwardTag, tvDel, tvLikeNumber, tvName, tvReply,
          tvSubName, tvTime);
    }
    // Converts the id left by the break into its resource name so the exception tells which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
