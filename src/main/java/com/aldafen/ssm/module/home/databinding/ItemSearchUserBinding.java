/*
 * Wraps the item_search_user layout in a typed binding that holds an avatar image, a FollowButton
 * and two text views under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind. bind looks up the four children in a fixed order, casts each one, and builds the
 * binding only if all four are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.aldafen.ssm.module.home.databinding;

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
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView ivAvatarSearchUser;

  /**
   * Typed as the project's FollowButton, so a view of another class under this id fails the cast
   * in bind with a ClassCastException.
   */
  @NonNull
  public final FollowButton tvAttentionSearchUser;

  @NonNull
  public final TextView tvSsmidSearchUser;

  @NonNull
  public final TextView tvUsernameSearchUser;

  /**
   * Called only from bind, with every view already found and cast; the constructor stores them
   * without any checks.
   */
  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView ivAvatarSearchUser,
      @NonNull FollowButton tvAttentionSearchUser, @NonNull TextView tvSsmidSearchUser,
      @NonNull TextView tvUsernameSearchUser) {
    this.rootView = rootView;
    this.ivAvatarSearchUser = ivAvatarSearchUser;
    this.tvAttentionSearchUser = tvAttentionSearchUser;
    this.tvSsmidSearchUser = tvSsmidSearchUser;
    this.tvUsernameSearchUser = tvUsernameSearchUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; any attaching happens below, so
    // the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, follow button, id text, then username. If the avatar and the
    // username were both absent, the message would name only iv_avatar_search_user.
    missingId: {
      id = R.id.iv_avatar_search_user;
      PorterShapeImageView ivAvatarSearchUser = (PorterShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_attention_search_user;
      FollowButton tvAttentionSearchUser = (FollowButton) ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_ssmid_search_user;
      TextView tvSsmidSearchUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSsmidSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_username_search_user;
      TextView tvUsernameSearchUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameSearchUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException instead of
      // the missing-view exception.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, ivAvatarSearchUser,
          tvAttentionSearchUser, tvSsmidSearchUser, tvUsernameSearchUser);
    }
    // id still holds the value of the failed lookup, so the message names that exact view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
