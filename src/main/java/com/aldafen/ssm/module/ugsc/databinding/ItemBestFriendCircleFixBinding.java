/*
 * Binds the item_best_friend_circle_fix layout. It has the same avatar, matrixLayout and name
 * fields as ItemBestFriendCircleBinding but a ConstraintLayout root, so matrixLayout is a
 * ConstraintLayout here. inflate creates the tree and calls bind. bind resolves ivAvatar then
 * tvName, throws a NullPointerException naming the first missing id, and takes matrixLayout from
 * the root.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemBestFriendCircleFixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  /**
   * Refers to the root itself, not a child. Despite the name it is typed as a plain
   * ConstraintLayout, so none of MatrixTranslateLayout's own members are reachable through it.
   */
  @NonNull
  public final ConstraintLayout matrixLayout;

  @NonNull
  public final RTextView tvName;

  private ItemBestFriendCircleFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView ivAvatar, @NonNull ConstraintLayout matrixLayout,
      @NonNull RTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.matrixLayout = matrixLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendCircleFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendCircleFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent. Attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_best_friend_circle_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendCircleFixBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A cast rather than a lookup, because the field is the root. A root of any other class
      // throws ClassCastException at this point.
      ConstraintLayout matrixLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      RTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same root object fills both the root and matrixLayout parameters, so the constructor
      // stores it twice.
      return new ItemBestFriendCircleFixBinding((ConstraintLayout) rootView, ivAvatar, matrixLayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
