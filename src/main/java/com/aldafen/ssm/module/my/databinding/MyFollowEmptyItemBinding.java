/*
 * Binds the my_follow_empty_item layout, whose root is a ruffian RConstraintLayout, exposing its
 * avatar image and three text views. inflate builds the tree and calls bind. bind checks the four
 * IDs in order and either constructs the binding or throws for the first one missing.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.my.R;

public final class MyFollowEmptyItemBinding implements ViewBinding {
  /**
   * Typed RConstraintLayout rather than plain ConstraintLayout, so getRoot returns that subtype
   * and callers can use its methods without a cast.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Must be an AppCompatTextView or subclass in the layout; another TextView type fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final TextView tvName;

  private MyFollowEmptyItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull RImageView ivAvatar, @NonNull TextView tvDesc, @NonNull AppCompatTextView tvFollow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.my_follow_empty_item, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowEmptyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not an RConstraintLayout throws ClassCastException
      // here, after all four lookups have succeeded.
      return new MyFollowEmptyItemBinding((RConstraintLayout) rootView, ivAvatar, tvDesc, tvFollow,
          tvName);
    }
    // id still holds the failed lookup's ID; with tv_desc and tv_name both absent, tv_desc is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
