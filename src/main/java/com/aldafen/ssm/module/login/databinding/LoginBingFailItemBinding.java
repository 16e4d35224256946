/*
 * Binds the login_bing_fail_item layout, giving typed access to a PorterShapeImageView, an
 * ImageView and two text views under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind either returns a binding holding all four children or throws, naming the first one it
 * could not find.
 */
package com.aldafen.ssm.module.login.databinding;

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

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.login.R;

public final class LoginBingFailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final ImageView rlBg;

  @NonNull
  public final TextView tvBindNickname;

  @NonNull
  public final TextView tvJoinDate;

  private LoginBingFailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView imgAvatar, @NonNull ImageView rlBg,
      @NonNull TextView tvBindNickname, @NonNull TextView tvJoinDate) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rlBg = rlBg;
    this.tvBindNickname = tvBindNickname;
    this.tvJoinDate = tvJoinDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBingFailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent while
   * leaving it detached, for cases where another component adds the view later.
   */
  @NonNull
  public static LoginBingFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_bing_fail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBingFailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      // The target type comes from the declaration. If the view with id img_avatar is not a
      // PorterShapeImageView, the assignment throws ClassCastException instead of breaking out.
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      ImageView rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_bind_nickname;
      TextView tvBindNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNickname == null) {
        break missingId;
      }

      id = R.id.tv_join_date;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      return new LoginBingFailItemBinding((ConstraintLayout) rootView, imgAvatar, rlBg,
          tvBindNickname, tvJoinDate);
    }
    // Reached only through a break, so id is always one of the four ids above. For example, a
    // missing tv_join_date gives a message ending in id/tv_join_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
