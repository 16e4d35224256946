/*
 * Holds typed references to the avatar image, the follow button and the two nickname text views of
 * the my_follow_item layout, so callers do not repeat id lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each
 * required child by id and passes them to the private constructor. All fields are final, so one
 * binding stays tied to one view tree.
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

public final class MyFollowItemBinding implements ViewBinding {
  /**
   * This is the view that bind received. The cast in bind throws ClassCastException unless the
   * layout root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final FollowButton tvFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOriginNickname;

  /**
   * Private, so an instance exists only after bind has found all four children and none of the
   * public fields is null.
   */
  private MyFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgAvatar, @NonNull FollowButton tvFollow,
      @NonNull TextView tvNickname, @NonNull TextView tvOriginNickname) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvOriginNickname = tvOriginNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. Attaching
    // happens on the next lines, which means attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.my_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Children are checked in this order, and the first absent one ends the search. For example,
    // if tv_follow and tv_nickname are both absent, the error names tv_follow.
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

      id = R.id.tv_origin_nickname;
      TextView tvOriginNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginNickname == null) {
        break missingId;
      }

      return new MyFollowItemBinding((ConstraintLayout) rootView, imgAvatar, tvFollow, tvNickname,
          tvOriginNickname);
    }
    // getResourceName turns the int id into its full resource name, ending in id/img_avatar for
    // example, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
