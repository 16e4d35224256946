/*
 * Binds the home_conversation_activity layout to fifteen views under a RelativeLayout root:
 * toolbar containers, a back ImageView, an avatar image, a follow button, several TextViews and a
 * plain clickable View. inflate creates the tree and bind resolves each ID in turn, building the
 * holder only when all fifteen are present. The layout contains a view with the ID root_view, so
 * the layout's own root is stored in rootView_ and the public rootView field holds that inner
 * FrameLayout. Callers must use getRoot for the top-level view, not rootView.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

public final class HomeConversationActivityBinding implements ViewBinding {
  /**
   * The layout root; the trailing underscore keeps it apart from the public rootView field below,
   * which is bound to the root_view ID.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The inner FrameLayout with ID root_view, not the root of the layout; getRoot returns rootView_
   * instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final FollowButton tvAttention;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTopDivide;

  @NonNull
  public final View userClick;

  /**
   * The first parameter is the layout root and the eighth is the inner root_view frame; swapping
   * them would make getRoot return the wrong view.
   */
  private HomeConversationActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout container, @NonNull ConstraintLayout csToolBar,
      @NonNull FrameLayout flTitleBar, @NonNull PorterShapeImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitle, @NonNull FrameLayout rootView,
      @NonNull TitleBar titlebar, @NonNull FollowButton tvAttention, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvName, @NonNull TextView tvNotice, @NonNull TextView tvReport,
      @NonNull TextView tvTopDivide, @NonNull View userClick) {
    this.rootView_ = rootView_;
    this.container = container;
    this.csToolBar = csToolBar;
    this.flTitleBar = flTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tvAttention = tvAttention;
    this.tvMsgTitle = tvMsgTitle;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvReport = tvReport;
    this.tvTopDivide = tvTopDivide;
    this.userClick = userClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which callers pass to setContentView or attach, rather than
    // the inner rootView frame.
    return rootView_;
  }

  @NonNull
  public static HomeConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View as the layout root, which bind searches and
    // casts.
    View root = inflater.inflate(R.layout.home_conversation_activity, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConversationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in field order; if, say, the first twelve succeed and tv_report is
    // absent, id equals R.id.tv_report at the break, and that name is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cs_tool_bar;
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Here the parameter rootView is the layout root, while the local rootViewLayout holds the
      // descendant with ID root_view; the search never returns the root itself.
      id = R.id.root_view;
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      FollowButton tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_top_divide;
      TextView tvTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDivide == null) {
        break missingId;
      }

      id = R.id.userClick;
      View userClick = ViewBindings.findChildViewById(rootView, id);
      if (userClick == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException; rootViewLayout
      // fills the constructor's rootView parameter.
      return new HomeConversationActivityBinding((RelativeLayout) rootView, container, csToolBar,
          flTitleBar, ivAvatar, ivBack, llTitle, rootViewLayout, titlebar, tvAttention, tvMsgTitle,
          tvName, tvNotice, tvReport, tvTopDivide, userClick);
    }
    // Converts the stored int ID to its resource name so the exception shows which of the fifteen
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
