/*
 * Binds the friend_video_end_to_follow layout, whose ConstraintLayout root holds a RecyclerView
 * and a description TextView. inflate builds the tree and passes it to bind. bind looks up both
 * children in order and throws a NullPointerException naming the first missing id. The private
 * constructor runs only after both children are found.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class FriendVideoEndToFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager, so the caller
   * must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final TextView tvFollowDesc;

  private FriendVideoEndToFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollow, @NonNull TextView tvFollowDesc) {
    this.rootView = rootView;
    this.rvFollow = rvFollow;
    this.tvFollowDesc = tvFollowDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendVideoEndToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendVideoEndToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_video_end_to_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendVideoEndToFollowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_desc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new FriendVideoEndToFollowBinding((ConstraintLayout) rootView, rvFollow, tvFollowDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
