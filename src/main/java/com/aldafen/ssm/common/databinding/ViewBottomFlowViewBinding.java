/*
 * Binds a scrolling bottom panel holding two RecyclerViews, one for pictures and one for videos,
 * and a vertical guideline. The root is itself the NestedScrollView, so it appears both as the
 * root and as a public field. Callers obtain an instance from inflate, which can attach the panel
 * to a parent, or from bind on an existing view. Either way bind checks the three child ids and
 * throws if any is absent.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * Fields are final and fixed at construction, so the two lists and the scroll view stay the same
 * objects for the binding's life.
 */
public final class ViewBottomFlowViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * A Guideline is a View, so it is found by id like the lists even though it draws nothing.
   */
  @NonNull
  public final Guideline verticalCenterline;

  private ViewBottomFlowViewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView rvPic,
      @NonNull RecyclerView rvVideo, @NonNull Guideline verticalCenterline) {
    this.rootView = rootView;
    this.nestedScrollview = nestedScrollview;
    this.rvPic = rvPic;
    this.rvVideo = rvVideo;
    this.verticalCenterline = verticalCenterline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the scroll view itself, which bind casts; attaching comes
    // after.
    View root = inflater.inflate(R.layout.view_bottom_flow_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFlowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id check runs.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView;

      // The first id checked; if both lists are missing, rv_pic is the one reported.
      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.vertical_centerline;
      Guideline verticalCenterline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline == null) {
        break missingId;
      }

      // Both constructor arguments carry the same root, so getRoot and nestedScrollview return one
      // object.
      return new ViewBottomFlowViewBinding((NestedScrollView) rootView, nestedScrollview, rvPic,
          rvVideo, verticalCenterline);
    }
    // Named through getResourceName as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
