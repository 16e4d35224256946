/*
 * Binds the item_best_friend_circle layout, whose root is a MatrixTranslateLayout holding an
 * avatar image and a name text. inflate creates the tree and calls bind. bind resolves the two
 * children by id and throws a NullPointerException naming the first missing one. matrixLayout is
 * taken straight from the root, so getRoot and matrixLayout return the same object.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;
import com.aldafen.ssm.module.ugsc.view.MatrixTranslateLayout;

public final class ItemBestFriendCircleBinding implements ViewBinding {
  @NonNull
  private final MatrixTranslateLayout rootView;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  /**
   * The same object as rootView, so a change made through either field shows in the other.
   */
  @NonNull
  public final MatrixTranslateLayout matrixLayout;

  @NonNull
  public final RTextView tvName;

  private ItemBestFriendCircleBinding(@NonNull MatrixTranslateLayout rootView,
      @NonNull PorterShapeImageView ivAvatar, @NonNull MatrixTranslateLayout matrixLayout,
      @NonNull RTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.matrixLayout = matrixLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MatrixTranslateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects, with
    // parent only supplying layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_best_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendCircleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by a cast rather than a child lookup and
      // needs no null check. A root of another class throws ClassCastException here, before tvName
      // is looked up.
      MatrixTranslateLayout matrixLayout = (MatrixTranslateLayout) rootView;

      id = R.id.tvName;
      RTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as matrixLayout, so both fields point
      // to one view.
      return new ItemBestFriendCircleBinding((MatrixTranslateLayout) rootView, ivAvatar,
          matrixLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
