/*
 * Binds the avatar image, follow button and nickname text of the my_follow_merchants_item layout
 * to final typed fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves the three children by id and either builds the binding or throws for the first one
 * it cannot find. getRoot returns the root for callers, such as list adapters, that need the
 * item's top view.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

public final class MyFollowMerchantsItemBinding implements ViewBinding {
  /**
   * The root passed to bind. bind casts it to ConstraintLayout, so a different root type throws
   * ClassCastException before any child is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final FollowButton tvFollow;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private MyFollowMerchantsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgAvatar, @NonNull FollowButton tvFollow,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowMerchantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowMerchantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView below attaches only when asked.
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_follow_merchants_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowMerchantsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in declaration order, so a layout missing only tv_nickname passes the first two
    // checks and reports tv_nickname.
    missingId: {
      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new MyFollowMerchantsItemBinding((ConstraintLayout) rootView, imgAvatar, tvFollow,
          tvNickname);
    }
    // The id still holds the value from the failed lookup, so the resource name identifies exactly
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
