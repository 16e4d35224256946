/*
 * Binds the video list screen: a swipe-refresh container and recycler view, a danmaku overlay, a
 * gesture hint row with an icon and text, and an included clear-screen layout. inflate creates the
 * tree and passes it to bind. bind resolves each ID in order and wraps the clear-screen view in
 * its own binding class. Any ID that is not found aborts with a NullPointerException naming it.
 * getRoot returns the outer ConstraintLayout.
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
import com.aldafen.ssm.danmu.bytedance.DanmakuView;
import com.aldafen.ssm.module.ugsc.R;

public final class AuiVideoListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding object, not a raw view; reach its children through this
   * binding.
   */
  @NonNull
  public final ViewClearScreenLayoutBinding clearScreen;

  @NonNull
  public final DanmakuView danmuView;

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
   * Private, so instances come only from bind, after every view has been found.
   */
  private AuiVideoListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewClearScreenLayoutBinding clearScreen, @NonNull DanmakuView danmuView,
      @NonNull ImageView ivGesture, @NonNull LinearLayout llGesture,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView tvGesture) {
    this.rootView = rootView;
    this.clearScreen = clearScreen;
    this.danmuView = danmuView;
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
  public static AuiVideoListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuiVideoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout root that bind expects,
    // whatever the parent.
    View root = inflater.inflate(R.layout.aui_video_list_view, parent, false);
    // Manual attachment: when attachToParent is true, the parent must be non-null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuiVideoListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every search, so leaving this block by break keeps the ID of the first
    // absent view for the error message.
    missingId: {
      id = R.id.clearScreen;
      View clearScreen = ViewBindings.findChildViewById(rootView, id);
      if (clearScreen == null) {
        break missingId;
      }
      // The view found at clearScreen is passed to the included layout's binding, so that step
      // runs before any later lookup. If it throws, the danmu_view and later checks never run.
      ViewClearScreenLayoutBinding binding__clearScreen = ViewClearScreenLayoutBinding.bind(clearScreen);

      id = R.id.danmu_view;
      DanmakuView danmuView = ViewBindings.findChildViewById(rootView, id);
      if (danmuView == null) {
        break missingId;
      }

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

      // The cast requires the root to be a ConstraintLayout. The nested clear-screen binding is
      // stored in place of the raw view found at that ID.
      return new AuiVideoListViewBinding((ConstraintLayout) rootView, binding__clearScreen,
          danmuView, ivGesture, llGesture, recyclerview, refresh, tvGesture);
    }
    // Reached only by a break; turns the stored ID into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
