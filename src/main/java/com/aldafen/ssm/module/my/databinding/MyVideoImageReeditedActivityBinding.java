/*
 * Binds the my_video_image_reedited_activity layout under a ConstraintLayout root to eleven typed
 * child views. These are a bar layout, three ImageViews, five TextViews, a CommonImageTabLayout
 * and a ViewPager2. inflate creates the tree and passes it to bind, and bind can also wrap a tree
 * inflated by other code. bind checks the children one by one in declaration order and returns a
 * binding only if all eleven are present; otherwise it throws, naming the first one missing.
 */
package com.aldafen.ssm.module.my.databinding;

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
import androidx.viewpager2.widget.ViewPager2;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.module.my.R;

/** Typed references to the views of my_video_image_reedited_activity. */
public final class MyVideoImageReeditedActivityBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot; csBar below is a separate child found by id, not
   * this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView ivAuthorName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpFragments;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each field can be marked
   * non-null.
   */
  private MyVideoImageReeditedActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csBar, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivTag, @NonNull TextView tvNickname, @NonNull TextView ivAuthorName, @NonNull TextView tvDesc, @NonNull TextView tvPostTime, @NonNull TextView tvLikeCount, @NonNull CommonImageTabLayout tabLayout, @NonNull ViewPager2 vpFragments) {
    this.rootView = rootView;
    this.csBar = csBar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivTag = ivTag;
    this.tvNickname = tvNickname;
    this.ivAuthorName = ivAuthorName;
    this.tvDesc = tvDesc;
    this.tvPostTime = tvPostTime;
    this.tvLikeCount = tvLikeCount;
    this.tabLayout = tabLayout;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageReeditedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageReeditedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done manually below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_video_image_reedited_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageReeditedActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eleven lookups, so it always names the lookup that broke
    // out. If tv_desc and vp_fragments are both absent, the break comes at the seventh lookup and
    // tv_desc is reported; vp_fragments is never searched.
    missingId: {
      id = R.id.cs_bar;
      // Each lookup result is cast to its declared type on assignment, so an id bound to a view of
      // another class throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout csBar = ViewBindings.findChildViewById(rootView, id);
      if (csBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.iv_author_name;
      TextView ivAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The view with this id must be a CommonImageTabLayout, or the assignment throws
      // ClassCastException.
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager2 vpFragments = ViewBindings.findChildViewById(rootView, id);
      if (vpFragments == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new MyVideoImageReeditedActivityBinding((ConstraintLayout) rootView, csBar, ivBack, ivCover, ivTag, tvNickname, ivAuthorName, tvDesc, tvPostTime, tvLikeCount, tabLayout, vpFragments);
    }
    // getResourceName turns the failing id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
