/*
 * Wraps the activity_home layout, whose root is a ConstraintLayout, exposing its ten id-bearing
 * children and the root itself as typed fields. Both inflate methods funnel into bind, which looks
 * the ids up in a fixed order, stops at the first one missing and throws an exception naming it,
 * and otherwise builds the binding through the private constructor. The root is exposed twice,
 * through getRoot() and through rlRoot.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.BottomTab;
import com.aldafen.ssm.module.home.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as rlRoot; bind casts the supplied root to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ImageView imgBottomTabBg;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ConstraintLayout llBottomTab;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final BottomTab tabActivity;

  @NonNull
  public final BottomTab tabFriend;

  @NonNull
  public final BottomTab tabHome;

  @NonNull
  public final BottomTab tabMy;

  @NonNull
  public final RTextView tvUnread;

  /**
   * Private so only bind, after its null checks, can create instances; it only stores the
   * references.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
      @NonNull FrameLayout homeContainer, @NonNull ImageView imgBottomTabBg,
      @NonNull ImageView imgPublish, @NonNull ConstraintLayout llBottomTab,
      @NonNull ConstraintLayout rlRoot, @NonNull BottomTab tabActivity,
      @NonNull BottomTab tabFriend, @NonNull BottomTab tabHome, @NonNull BottomTab tabMy,
      @NonNull RTextView tvUnread) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.homeContainer = homeContainer;
    this.imgBottomTabBg = imgBottomTabBg;
    this.imgPublish = imgPublish;
    this.llBottomTab = llBottomTab;
    this.rlRoot = rlRoot;
    this.tabActivity = tabActivity;
    this.tabFriend = tabFriend;
    this.tabHome = tabHome;
    this.tabMy = tabMy;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; a non-null parent
    // still supplies layout params, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_home; all ten ids must be found beneath it.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path with id set to the missing view's id, so the
    // first absent id in this order is the one reported.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.img_bottom_tab_bg;
      ImageView imgBottomTabBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTabBg == null) {
        break missingId;
      }

      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      ConstraintLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tab_activity and the later ids are even checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tab_activity;
      BottomTab tabActivity = ViewBindings.findChildViewById(rootView, id);
      if (tabActivity == null) {
        break missingId;
      }

      id = R.id.tab_friend;
      BottomTab tabFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabFriend == null) {
        break missingId;
      }

      id = R.id.tab_home;
      BottomTab tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_my;
      BottomTab tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      RTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomSpace, homeContainer,
          imgBottomTabBg, imgPublish, llBottomTab, rlRoot, tabActivity, tabFriend, tabHome, tabMy,
          tvUnread);
    }
    // Converts the int id to its package:type/entry name, e.g. a missing tab_my yields a message
    // ending in id/tab_my.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
