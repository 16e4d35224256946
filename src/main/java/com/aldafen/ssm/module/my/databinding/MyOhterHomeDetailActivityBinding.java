/*
 * Gives typed access to the views of the my_ohter_home_detail_activity layout through final
 * fields, so callers need no id lookups of their own. Both inflate methods inflate that layout and
 * pass its root to bind. bind looks up 43 ids in a fixed order and hands the found views, with the
 * cast root, to the private constructor. The first id that cannot be found stops the lookups and
 * becomes a NullPointerException naming that resource, so an instance only exists with every field
 * set. All fields are final, so one binding stays tied to the one view tree it was built from.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.common.ui.ExpandLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

/**
 * Holds one reference per required view plus the root; instances come only from bind, since the
 * constructor is private.
 */
public final class MyOhterHomeDetailActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; it is not one of the ids bind checks, and
   * getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.app_bar, the first id bind checks, so a layout lacking it reports app_bar
   * even if later views are missing too.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView btnBlackUn;

  /**
   * Declared as the project's FollowButton; if the view under R.id.btnFollow has another class,
   * the assignment in bind throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final AppCompatTextView btnPrivateChat;

  /**
   * Typed as RConstraintLayout, unlike clScrollTitle and clTitle, which are plain
   * ConstraintLayouts.
   */
  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clScrollTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout ctlBar;

  /**
   * Typed as the project's ExpandLayout and resolved from R.id.expand_tv_introduce.
   */
  @NonNull
  public final ExpandLayout expandTvIntroduce;

  /**
   * A PorterDuffImageView, while every other img field is an AppCompatImageView.
   */
  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgAvatarOffice;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * A separate view from imgBack, found under its own id R.id.img_back1; bind fails unless both
   * are present.
   */
  @NonNull
  public final AppCompatImageView imgBack1;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgIdCopy;

  @NonNull
  public final AppCompatImageView imgJustLooked;

  @NonNull
  public final AppCompatImageView imgLogoff;

  @NonNull
  public final AppCompatImageView imgLogoffBack;

  @NonNull
  public final AppCompatImageView imgMore;

  /**
   * Separate from imgMore and looked up under R.id.img_more1; both are required.
   */
  @NonNull
  public final AppCompatImageView imgMore1;

  /**
   * A LinearLayout found under R.id.layoutFollowAndChat, one of the camel-case ids bind looks up
   * alongside the snake-case ones.
   */
  @NonNull
  public final LinearLayout layoutFollowAndChat;

  @NonNull
  public final LinearLayout layoutLiveLottie;

  /**
   * Typed as NestedScrollView, unlike llGoods, which is a LinearLayout, although both come from
   * ll_ ids.
   */
  @NonNull
  public final NestedScrollView llBlack;

  @NonNull
  public final LinearLayout llGoods;

  /**
   * A ConstraintLayout found under R.id.ll_logoff.
   */
  @NonNull
  public final ConstraintLayout llLogoff;

  /**
   * The project's NestedViewPager under R.id.my_vp; MyOrderActivityBinding looks up the same id
   * name with the same type.
   */
  @NonNull
  public final NestedViewPager myVp;

  /**
   * Found under R.id.rv_label; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final AppCompatTextView tvBlackDesc;

  @NonNull
  public final AppCompatTextView tvBlackTitle;

  @NonNull
  public final AppCompatTextView tvFans;

  /**
   * Found under R.id.tv_fans_num, a separate view from tvFans; tvFollowNum and tvLikeNum pair with
   * tvFollow and tvLike in the same way.
   */
  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvForeverDel;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvLogoff;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * A separate view from tvNickname, under R.id.tv_nickname1; both must exist.
   */
  @NonNull
  public final AppCompatTextView tvNickname1;

  @NonNull
  public final AppCompatTextView tvOriginName;

  /**
   * Held as a plain View, so the view under R.id.v_line may be of any View class.
   */
  @NonNull
  public final View vLine;

  /**
   * Found under R.id.xTablayout, the last id bind checks; its absence is reported only when all 42
   * earlier ids resolved.
   */
  @NonNull
  public final TabLayout xTablayout;

  /**
   * Stores the views exactly as given and checks nothing itself; it relies on bind having already
   * found each one.
   */
  private MyOhterHomeDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView btnBlackUn,
      @NonNull FollowButton btnFollow, @NonNull AppCompatTextView btnPrivateChat,
      @NonNull RConstraintLayout clContent, @NonNull ConstraintLayout clScrollTitle,
      @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout ctlBar,
      @NonNull ExpandLayout expandTvIntroduce, @NonNull PorterDuffImageView imgAvatar,
      @NonNull AppCompatImageView imgAvatarOffice, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBack1, @NonNull AppCompatImageView imgHeader,
      @NonNull AppCompatImageView imgIdCopy, @NonNull AppCompatImageView imgJustLooked,
      @NonNull AppCompatImageView imgLogoff, @NonNull AppCompatImageView imgLogoffBack,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgMore1,
      @NonNull LinearLayout layoutFollowAndChat, @NonNull LinearLayout layoutLiveLottie,
      @NonNull NestedScrollView llBlack, @NonNull LinearLayout llGoods,
      @NonNull ConstraintLayout llLogoff, @NonNull NestedViewPager myVp,
      @NonNull RecyclerView rvLabel, @NonNull AppCompatTextView tvBlackDesc,
      @NonNull AppCompatTextView tvBlackTitle, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFansNum, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvFollowNum, @NonNull AppCompatTextView tvForeverDel,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvLogoff,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNickname1,
      @NonNull AppCompatTextView tvOriginName, @NonNull View vLine,
      @NonNull TabLayout xTablayout) {
    // Each field is final and set once here, so later code can change the views' state but not
    // which views the binding points at.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBlackUn = btnBlackUn;
    this.btnFollow = btnFollow;
    this.btnPrivateChat = btnPrivateChat;
    this.clContent = clContent;
    this.clScrollTitle = clScrollTitle;
    this.clTitle = clTitle;
    this.ctlBar = ctlBar;
    this.expandTvIntroduce = expandTvIntroduce;
    this.imgAvatar = imgAvatar;
    this.imgAvatarOffice = imgAvatarOffice;
    this.imgBack = imgBack;
    this.imgBack1 = imgBack1;
    this.imgHeader = imgHeader;
    this.imgIdCopy = imgIdCopy;
    this.imgJustLooked = imgJustLooked;
    this.imgLogoff = imgLogoff;
    this.imgLogoffBack = imgLogoffBack;
    this.imgMore = imgMore;
    this.imgMore1 = imgMore1;
    this.layoutFollowAndChat = layoutFollowAndChat;
    this.layoutLiveLottie = layoutLiveLottie;
    this.llBlack = llBlack;
    this.llGoods = llGoods;
    this.llLogoff = llLogoff;
    this.myVp = myVp;
    this.rvLabel = rvLabel;
    this.tvBlackDesc = tvBlackDesc;
    this.tvBlackTitle = tvBlackTitle;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvForeverDel = tvForeverDel;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvLogoff = tvLogoff;
    this.tvNickname = tvNickname;
    this.tvNickname1 = tvNickname1;
    this.tvOriginName = tvOriginName;
    this.vLine = vLine;
    this.xTablayout = xTablayout;
  }

  /**
   * Returns the same CoordinatorLayout that bind cast, which is the inflated layout's top view
   * when the binding came from inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOhterHomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOhterHomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies LayoutParams for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.my_ohter_home_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing, the root is already in the parent
    // when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static MyOhterHomeDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the one that failed;
    // for example, if only R.id.btnFollow is missing, app_bar and btnBlackUn pass, id becomes
    // R.id.btnFollow, the block exits, and the message below names that resource.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; the result is cast to the local's declared type, so a view of the wrong class
      // throws instead of breaking.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBlackUn;
      AppCompatTextView btnBlackUn = ViewBindings.findChildViewById(rootView, id);
      if (btnBlackUn == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      FollowButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnPrivateChat;
      AppCompatTextView btnPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_scroll_title;
      ConstraintLayout clScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (clScrollTitle == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctl_bar;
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

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back1;
      AppCompatImageView imgBack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack1 == null) {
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

      id = R.id.img_just_looked;
      AppCompatImageView imgJustLooked = ViewBindings.findChildViewById(rootView, id);
      if (imgJustLooked == null) {
        break missingId;
      }

      id = R.id.img_logoff;
      AppCompatImageView imgLogoff = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoff == null) {
        break missingId;
      }

      id = R.id.img_logoff_back;
      AppCompatImageView imgLogoffBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoffBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_more1;
      AppCompatImageView imgMore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore1 == null) {
        break missingId;
      }

      id = R.id.layoutFollowAndChat;
      LinearLayout layoutFollowAndChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowAndChat == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      LinearLayout layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.ll_black;
      NestedScrollView llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_logoff;
      ConstraintLayout llLogoff = ViewBindings.findChildViewById(rootView, id);
      if (llLogoff == null) {
        break missingId;
      }

      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tvBlackDesc;
      AppCompatTextView tvBlackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDesc == null) {
        break missingId;
      }

      id = R.id.tvBlackTitle;
      AppCompatTextView tvBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackTitle == null) {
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

      id = R.id.tvForeverDel;
      AppCompatTextView tvForeverDel = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverDel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      id = R.id.tv_logoff;
      AppCompatTextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      AppCompatTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_origin_name;
      AppCompatTextView tvOriginName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      TabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a CoordinatorLayout.
      return new MyOhterHomeDetailActivityBinding((CoordinatorLayout) rootView, appBar, btnBlackUn,
          btnFollow, btnPrivateChat, clContent, clScrollTitle, clTitle, ctlBar, expandTvIntroduce,
          imgAvatar, imgAvatarOffice, imgBack, imgBack1, imgHeader, imgIdCopy, imgJustLooked,
          imgLogoff, imgLogoffBack, imgMore, imgMore1, layoutFollowAndChat, layoutLiveLottie,
          llBlack, llGoods, llLogoff, myVp, rvLabel, tvBlackDesc, tvBlackTitle, tvFans, tvFansNum,
          tvFollow, tvFollowNum, tvForeverDel, tvId, tvLike, tvLikeNum, tvLogoff, tvNickname,
          tvNickname1, tvOriginName, vLine, xTablayout);
    }
    // Turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
