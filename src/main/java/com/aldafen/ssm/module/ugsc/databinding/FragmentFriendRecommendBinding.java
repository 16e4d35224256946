/*
 * Gives typed, non-null references to the root ConstraintLayout and five child views of the
 * fragment_friend_recommend layout. Both inflate overloads end in bind, which finds each child by
 * ID and only then calls the private constructor, so an instance never holds a missing view.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class FragmentFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final AppCompatTextView tvFriendFeedEntry;

  @NonNull
  public final AppCompatTextView tvFriendTips;

  @NonNull
  public final View viewMask;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private FragmentFriendRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull RecyclerView rvCircle,
      @NonNull AppCompatTextView tvFriendFeedEntry, @NonNull AppCompatTextView tvFriendTips,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvCircle = rvCircle;
    this.tvFriendFeedEntry = tvFriendFeedEntry;
    this.tvFriendTips = tvFriendTips;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; false stops the inflater attaching, and the
    // next step adds the root itself when asked.
    View root = inflater.inflate(R.layout.fragment_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view: if ivBg is found
    // but rvCircle is not, the message names rvCircle and the last three IDs are never searched.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rvCircle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.tvFriendFeedEntry;
      AppCompatTextView tvFriendFeedEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendFeedEntry == null) {
        break missingId;
      }

      id = R.id.tvFriendTips;
      AppCompatTextView tvFriendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTips == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentFriendRecommendBinding((ConstraintLayout) rootView, ivBg, rvCircle,
          tvFriendFeedEntry, tvFriendTips, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
