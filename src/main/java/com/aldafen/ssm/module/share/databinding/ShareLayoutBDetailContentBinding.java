/*
 * Binds the views of the share_layout_b_detail_content layout to typed fields, for a layout whose
 * views are inflated straight into a container the caller already owns rather than under a root of
 * its own. inflate adds the layout's views to the given parent and then hands that same parent to
 * bind. bind resolves each required child id in a fixed order and throws with the resource name of
 * the first one that is absent. Because the parent is kept as the root, getRoot returns the
 * caller's own container. Instances are only built by bind after every lookup has succeeded, so
 * each field is set once and is non-null.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class ShareLayoutBDetailContentBinding implements ViewBinding {
  /**
   * Holds the parent container given to inflate, or whatever view was passed to bind; the layout's
   * views sit below it rather than under a root of their own.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field below is filled once by bind from a lookup under rootView and is final, so
   * callers read the views directly and a binding never points at a different view later.
   */
  @NonNull
  public final AppCompatTextView acTvCategoryDesc;

  @NonNull
  public final AppCompatTextView acTvRewardRule;

  @NonNull
  public final AppCompatTextView btnPrivateChat;

  @NonNull
  public final TextView btnViewCertificate;

  @NonNull
  public final PorterShapeImageView ivAvatar1;

  @NonNull
  public final PorterShapeImageView ivAvatar2;

  @NonNull
  public final PorterShapeImageView ivAvatar3;

  @NonNull
  public final PorterShapeImageView ivHeader;

  @NonNull
  public final AppCompatTextView layoutLiveLottie;

  @NonNull
  public final ProgressBar progressTip;

  @NonNull
  public final AppCompatTextView rTvTypeDesc;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final TextView tvCoinHas;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPersonal;

  @NonNull
  public final ExpandableTextView tvProjectDesc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitleProgress;

  /**
   * Private so that the only way to get an instance is through bind, which calls this only after
   * every lookup has returned a view; the constructor just stores the references.
   */
  private ShareLayoutBDetailContentBinding(@NonNull View rootView,
      @NonNull AppCompatTextView acTvCategoryDesc, @NonNull AppCompatTextView acTvRewardRule,
      @NonNull AppCompatTextView btnPrivateChat, @NonNull TextView btnViewCertificate,
      @NonNull PorterShapeImageView ivAvatar1, @NonNull PorterShapeImageView ivAvatar2,
      @NonNull PorterShapeImageView ivAvatar3, @NonNull PorterShapeImageView ivHeader,
      @NonNull AppCompatTextView layoutLiveLottie, @NonNull ProgressBar progressTip,
      @NonNull AppCompatTextView rTvTypeDesc, @NonNull AppCompatTextView tvCoin,
      @NonNull TextView tvCoinHas, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPersonal, @NonNull ExpandableTextView tvProjectDesc,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleDesc, @NonNull TextView tvTitleProgress) {
    this.rootView = rootView;
    this.acTvCategoryDesc = acTvCategoryDesc;
    this.acTvRewardRule = acTvRewardRule;
    this.btnPrivateChat = btnPrivateChat;
    this.btnViewCertificate = btnViewCertificate;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivHeader = ivHeader;
    this.layoutLiveLottie = layoutLiveLottie;
    this.progressTip = progressTip;
    this.rTvTypeDesc = rTvTypeDesc;
    this.tvCoin = tvCoin;
    this.tvCoinHas = tvCoinHas;
    this.tvName = tvName;
    this.tvPersonal = tvPersonal;
    this.tvProjectDesc = tvProjectDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleProgress = tvTitleProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before anything is inflated, with the parameter name as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because bind works on parent itself, so the lookups search everything under parent,
    // including views it held before this call.
    inflater.inflate(R.layout.share_layout_b_detail_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ShareLayoutBDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; id still holds the id
    // that failed, which the code after the block reports. Lookups run in this fixed order, so
    // when several views are missing only the first one in the order is named.
    missingId: {
      id = R.id.acTv_category_desc;
      // findChildViewById returns the view with this id found under rootView, or null if there is
      // none; the generic result is cast on assignment, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      AppCompatTextView acTvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (acTvCategoryDesc == null) {
        break missingId;
      }

      id = R.id.acTv_reward_rule;
      AppCompatTextView acTvRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (acTvRewardRule == null) {
        break missingId;
      }

      id = R.id.btnPrivateChat;
      AppCompatTextView btnPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.btnViewCertificate;
      TextView btnViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCertificate == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      // PorterShapeImageView and ExpandableTextView are this project's own widget classes, so the
      // layout must declare those exact classes (or subclasses) for these ids, or the assignment
      // cast fails.
      PorterShapeImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      PorterShapeImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      PorterShapeImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      PorterShapeImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      AppCompatTextView layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.progressTip;
      ProgressBar progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.rTv_type_desc;
      AppCompatTextView rTvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rTvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinHas;
      TextView tvCoinHas = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHas == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      AppCompatTextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tvProjectDesc;
      ExpandableTextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleProgress;
      TextView tvTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new binding is null.
      return new ShareLayoutBDetailContentBinding(rootView, acTvCategoryDesc, acTvRewardRule,
          btnPrivateChat, btnViewCertificate, ivAvatar1, ivAvatar2, ivAvatar3, ivHeader,
          layoutLiveLottie, progressTip, rTvTypeDesc, tvCoin, tvCoinHas, tvName, tvPersonal,
          tvProjectDesc, tvTime, tvTitle, tvTitleDesc, tvTitleProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // tvTime were absent, the message would end in the name id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a complete binding or an
    // exception naming the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
