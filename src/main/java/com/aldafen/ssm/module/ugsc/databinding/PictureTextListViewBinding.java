/*
 * Wraps an inflated picture_text_list_view tree, holding the ConstraintLayout root, five child
 * views and a nested binding for the clearScreen child. inflate creates the tree, optionally adds
 * it to a parent, then calls bind. bind finds the children in a fixed order and fails at the first
 * missing id with a NullPointerException that names it. The nested binding is built during that
 * walk, so its own checks run before the ids that come after clearScreen.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.databinding.ViewClearScreenLayoutBinding;
import com.aldafen.ssm.module.ugsc.R;

public final class PictureTextListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view. bind creates it from the view with id clearScreen.
   */
  @NonNull
  public final ViewClearScreenLayoutBinding clearScreen;

  @NonNull
  public final ImageView ivGesture;

  @NonNull
  public final LinearLayout llGesture;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvGesture;

  /**
   * Private, so an instance exists only after bind has found every required view and built the
   * nested binding.
   */
  private PictureTextListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewClearScreenLayoutBinding clearScreen, @NonNull ImageView ivGesture,
      @NonNull LinearLayout llGesture, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvGesture) {
    this.rootView = rootView;
    this.clearScreen = clearScreen;
    this.ivGesture = ivGesture;
    this.llGesture = llGesture;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.tvGesture = tvGesture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTextListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns this layout's root, and attaches separately, which
    // bind needs because it casts that root.
    View root = inflater.inflate(R.layout.picture_text_list_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTextListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block. For
    // example, a missing refresh leaves R.id.refresh in id.
    missingId: {
      id = R.id.clearScreen;
      View clearScreen = ViewBindings.findChildViewById(rootView, id);
      if (clearScreen == null) {
        break missingId;
      }
      // Binds the nested layout at once. Any exception from that bind leaves this method before
      // iv_gesture and the later ids are checked, so its failure is reported instead of theirs.
      ViewClearScreenLayoutBinding binding_clearScreen = ViewClearScreenLayoutBinding.bind(clearScreen);

      id = R.id.iv_gesture;
      ImageView ivGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivGesture == null) {
        break missingId;
      }

      id = R.id.ll_gesture;
      LinearLayout llGesture = ViewBindings.findChildViewById(rootView, id);
      if (llGesture == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_gesture;
      TextView tvGesture = ViewBindings.findChildViewById(rootView, id);
      if (tvGesture == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new PictureTextListViewBinding((ConstraintLayout) rootView, binding_clearScreen,
          ivGesture, llGesture, recyclerview, refresh, tvGesture);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
