/*
 * Binds the thirteen named views of the criticize_my_item layout, whose top view is a
 * ConstraintLayout, to public final fields. These include a Banner with its indicator text, a head
 * image, a delete TextView and several text fields. inflate creates the layout and hands it to
 * bind, which resolves each id under the root once. Users of this object then work with the fields
 * directly, with no repeated view searches.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.NestedScrollableHost;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeMyItemBinding implements ViewBinding {
  /**
   * The layout's top view itself, not found by id; getRoot returns it.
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
  public final Banner imgBanner;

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

  /**
   * This is the only plain TextView among the text fields, and its id in the layout is tv_del
   * rather than tvDel, so look for that name in the XML.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private CriticizeMyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost bannerLayout, @NonNull CardView cardView,
      @NonNull PorterShapeImageView imageHead, @NonNull Banner imgBanner, @NonNull View line,
      @NonNull LinearLayout timeLayout, @NonNull AppCompatTextView tvAuditReason,
      @NonNull AppCompatTextView tvBannerIndicator, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvDel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSubName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cardView = cardView;
    this.imageHead = imageHead;
    this.imgBanner = imgBanner;
    this.line = line;
    this.timeLayout = timeLayout;
    this.tvAuditReason = tvAuditReason;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are left for whatever container it is
   * later added to.
   */
  @NonNull
  public static CriticizeMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticizeMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // matching the parent without adding it. addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.criticize_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required. The first lookup that returns null breaks out of the labeled block with
   * id still holding that view's id, and the code after the block turns it into an exception.
   */
  @NonNull
  public static CriticizeMyItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Order matters for the message. If both tv_del and tvTime are absent, the break happens
      // here, so the error names tv_del and tvTime is never checked.
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast of rootView is unchecked, so a
      // root of another type throws ClassCastException, not the missing-view error.
      return new CriticizeMyItemBinding((ConstraintLayout) rootView, bannerLayout, cardView,
          imageHead, imgBanner, line, timeLayout, tvAuditReason, tvBannerIndicator, tvContent,
          tvDel, tvName, tvSubName, tvTime);
    }
    // getResourceName yields the package:type/entry form of the id, so the message points at the
    // exact entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
