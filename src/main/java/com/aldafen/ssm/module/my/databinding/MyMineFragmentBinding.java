/*
 * Gives typed access to every view in the my_mine_fragment layout, whose root is a
 * SmartRefreshLayout containing an app bar, text and image views, two RecyclerViews, a tab layout,
 * a ViewPager2 and a nested ViewTeenLayoutBinding. inflate builds the tree unattached, optionally
 * adds it to a parent, and then passes the root to bind. bind walks a fixed list of IDs, records
 * each ID before looking it up, and on the first miss leaves the labeled block to throw with that
 * ID's resource name. If every child is found, all references go to the private constructor, so
 * callers can use any field without null checks.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.databinding.ViewTeenLayoutBinding;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.common.ui.ExpandLayout;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

public final class MyMineFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as SmartRefreshLayout; bind casts the view it is given to this
   * type, so a layout with any other root fails with ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final NestedScrollView clTeen;

  @NonNull
  public final CollapsingToolbarLayout ctlBar;

  @NonNull
  public final ExpandLayout expandTvIntroduce;

  /**
   * Typed as PorterDuffImageView rather than AppCompatImageView like the other image fields, so
   * code setting it up can use that class's own methods.
   */
  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgAvatarOffice;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgIdCopy;

  @NonNull
  public final AppCompatImageView imgIntroduceEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A separate view from ivBack, found under its own ID R.id.ivBack2; the same holds for every
   * other field ending in 2 and its unsuffixed partner, so changing one of a pair leaves the other
   * untouched.
   */
  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivRightDrawer;

  @NonNull
  public final AppCompatImageView ivRightDrawer2;

  @NonNull
  public final AppCompatImageView ivThemeSwitch;

  @NonNull
  public final AppCompatImageView ivThemeSwitch2;

  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final FrameLayout layoutTitleBar;

  @NonNull
  public final FrameLayout layoutTitleBar2;

  /**
   * Not looked up by ID: bind assigns it from the root view itself, so this field and rootView
   * always refer to the same object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvQuickActionMenu;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvEditInfo;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding rather than a view; its root is the child found under R.id.view_teen, and the
   * views inside it are resolved by ViewTeenLayoutBinding.bind.
   */
  @NonNull
  public final ViewTeenLayoutBinding viewTeen;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor stores each one with no further checks.
   */
  private MyMineFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RConstraintLayout clContent, @NonNull NestedScrollView clTeen,
      @NonNull CollapsingToolbarLayout ctlBar, @NonNull ExpandLayout expandTvIntroduce,
      @NonNull PorterDuffImageView imgAvatar, @NonNull AppCompatImageView imgAvatarOffice,
      @NonNull AppCompatImageView imgHeader, @NonNull AppCompatImageView imgIdCopy,
      @NonNull AppCompatImageView imgIntroduceEdit, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull AppCompatImageView ivRightDrawer,
      @NonNull AppCompatImageView ivRightDrawer2, @NonNull AppCompatImageView ivThemeSwitch,
      @NonNull AppCompatImageView ivThemeSwitch2, @NonNull ConstraintLayout layoutMenu,
      @NonNull FrameLayout layoutTitleBar, @NonNull FrameLayout layoutTitleBar2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvQuickActionMenu, @NonNull CommonImageTabLayout tabLayout,
      @NonNull AppCompatTextView tvEditInfo, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFansNum, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvFollowNum, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvNickname,
      @NonNull TextView tvTitle, @NonNull ViewTeenLayoutBinding viewTeen, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.clTeen = clTeen;
    this.ctlBar = ctlBar;
    this.expandTvIntroduce = expandTvIntroduce;
    this.imgAvatar = imgAvatar;
    this.imgAvatarOffice = imgAvatarOffice;
    this.imgHeader = imgHeader;
    this.imgIdCopy = imgIdCopy;
    this.imgIntroduceEdit = imgIntroduceEdit;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivRightDrawer = ivRightDrawer;
    this.ivRightDrawer2 = ivRightDrawer2;
    this.ivThemeSwitch = ivThemeSwitch;
    this.ivThemeSwitch2 = ivThemeSwitch2;
    this.layoutMenu = layoutMenu;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTitleBar2 = layoutTitleBar2;
    this.refreshLayout = refreshLayout;
    this.rvLabel = rvLabel;
    this.rvQuickActionMenu = rvQuickActionMenu;
    this.tabLayout = tabLayout;
    this.tvEditInfo = tvEditInfo;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewTeen = viewTeen;
    this.vp2 = vp2;
  }

  /**
   * Returns the same object held in refreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes have no container to be resolved against,
   * and the view is returned unattached.
   */
  @NonNull
  public static MyMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching the view, while parent still supplies
    // layout params; attaching happens in the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MyMineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. Because id is
    // set before each lookup, on a break it names the child that was missing.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants for the ID, and its result is assigned
      // to the declared type, so a child of another type throws ClassCastException instead of
      // returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Lookups run in this fixed order and only the first miss is reported; for example, if both
      // tv_fans and vp2 were absent, the exception would name tv_fans.
      id = R.id.clTeen;
      NestedScrollView clTeen = ViewBindings.findChildViewById(rootView, id);
      if (clTeen == null) {
        break missingId;
      }

      id = R.id.ctlBar;
      CollapsingToolbarLayout ctlBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlBar == null) {
        break missingId;
      }

      id = R.id.expand_tv_introduce;
      ExpandLayout expandTvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (expandTvIntroduce == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_office;
      AppCompatImageView imgAvatarOffice = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarOffice == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_id_copy;
      AppCompatImageView imgIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCopy == null) {
        break missingId;
      }

      id = R.id.img_introduce_edit;
      AppCompatImageView imgIntroduceEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroduceEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivRightDrawer;
      AppCompatImageView ivRightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDrawer == null) {
        break missingId;
      }

      id = R.id.ivRightDrawer2;
      AppCompatImageView ivRightDrawer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDrawer2 == null) {
        break missingId;
      }

      id = R.id.ivThemeSwitch;
      AppCompatImageView ivThemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSwitch == null) {
        break missingId;
      }

      id = R.id.ivThemeSwitch2;
      AppCompatImageView ivThemeSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSwitch2 == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar2;
      FrameLayout layoutTitleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar2 == null) {
        break missingId;
      }

      // No lookup here because the root is the refresh layout; id keeps the value
      // R.id.layoutTitleBar2 from the previous step, and no null check is needed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rvQuickActionMenu;
      RecyclerView rvQuickActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickActionMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      AppCompatTextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      AppCompatTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      AppCompatTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_teen;
      // Fetched as a plain View because it is wrapped by its own binding class on the next step;
      // that class's checks can throw before vp2 is looked up.
      View viewTeen_ = ViewBindings.findChildViewById(rootView, id);
      if (viewTeen_ == null) {
        break missingId;
      }
      ViewTeenLayoutBinding binding_viewTeen = ViewTeenLayoutBinding.bind(viewTeen_);

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // All lookups succeeded; the root is cast again for rootView, and the same object is also
      // passed as refreshLayout.
      return new MyMineFragmentBinding((SmartRefreshLayout) rootView, appBar, clContent, clTeen,
          ctlBar, expandTvIntroduce, imgAvatar, imgAvatarOffice, imgHeader, imgIdCopy,
          imgIntroduceEdit, ivBack, ivBack2, ivRightDrawer, ivRightDrawer2, ivThemeSwitch,
          ivThemeSwitch2, layoutMenu, layoutTitleBar, layoutTitleBar2, refreshLayout, rvLabel,
          rvQuickActionMenu, tabLayout, tvEditInfo, tvFans, tvFansNum, tvFollow, tvFollowNum, tvId,
          tvIntroduce, tvLike, tvLikeNum, tvNickname, tvTitle, binding_viewTeen, vp2);
    }
    // Reached only through a break; getResourceName turns the saved int ID into its full resource
    // name, so a missing tv_id yields a name ending in id/tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is therefore reported as a NullPointerException when bind runs, not later
    // when the field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
