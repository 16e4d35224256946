/*
 * Wraps the home_item_discover layout, exposing a Banner and six TextViews under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which looks up the
 * seven children in a fixed order and casts the root to LinearLayout. If any child is missing,
 * bind throws a NullPointerException naming that child's id rather than returning a holder with
 * null fields. So every public field is non-null once an instance exists.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.module.home.R;

public final class HomeItemDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner homeDiscoverItemBanner;

  @NonNull
  public final TextView homeDiscoverItemCommentNumber;

  @NonNull
  public final TextView homeDiscoverItemContent;

  @NonNull
  public final TextView homeDiscoverItemLikeNumber;

  @NonNull
  public final TextView homeDiscoverItemName;

  @NonNull
  public final TextView homeDiscoverItemTiem;

  @NonNull
  public final TextView homeDiscoverItemTitle;

  private HomeItemDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull Banner homeDiscoverItemBanner, @NonNull TextView homeDiscoverItemCommentNumber,
      @NonNull TextView homeDiscoverItemContent, @NonNull TextView homeDiscoverItemLikeNumber,
      @NonNull TextView homeDiscoverItemName, @NonNull TextView homeDiscoverItemTiem,
      @NonNull TextView homeDiscoverItemTitle) {
    this.rootView = rootView;
    this.homeDiscoverItemBanner = homeDiscoverItemBanner;
    this.homeDiscoverItemCommentNumber = homeDiscoverItemCommentNumber;
    this.homeDiscoverItemContent = homeDiscoverItemContent;
    this.homeDiscoverItemLikeNumber = homeDiscoverItemLikeNumber;
    this.homeDiscoverItemName = homeDiscoverItemName;
    this.homeDiscoverItemTiem = homeDiscoverItemTiem;
    this.homeDiscoverItemTitle = homeDiscoverItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The explicit addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDiscoverBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after a break it identifies the missing view for the message.
    int id;
    missingId: {
      // Order matters only for reporting: if both the banner and the title are absent, the
      // banner's id is reported because it is checked first.
      id = R.id.home_discover_item_banner;
      Banner homeDiscoverItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemBanner == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the mixed-case home_discover_item_commentNumber must
      // match the layout id exactly.
      id = R.id.home_discover_item_commentNumber;
      TextView homeDiscoverItemCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemCommentNumber == null) {
        break missingId;
      }

      id = R.id.home_discover_item_content;
      TextView homeDiscoverItemContent = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemContent == null) {
        break missingId;
      }

      id = R.id.home_discover_item_likeNumber;
      TextView homeDiscoverItemLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemLikeNumber == null) {
        break missingId;
      }

      id = R.id.home_discover_item_name;
      TextView homeDiscoverItemName = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemName == null) {
        break missingId;
      }

      id = R.id.home_discover_item_tiem;
      TextView homeDiscoverItemTiem = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemTiem == null) {
        break missingId;
      }

      id = R.id.home_discover_item_title;
      TextView homeDiscoverItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new HomeItemDiscoverBinding((LinearLayout) rootView, homeDiscoverItemBanner,
          homeDiscoverItemCommentNumber, homeDiscoverItemContent, homeDiscoverItemLikeNumber,
          homeDiscoverItemName, homeDiscoverItemTiem, homeDiscoverItemTitle);
    }
    // getResourceName returns a full name like "<package>:id/home_discover_item_title", so the
    // message names the layout id, not the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
