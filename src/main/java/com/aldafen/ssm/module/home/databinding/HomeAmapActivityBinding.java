/*
 * Binds the home_amap_activity layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up seven child views by ID and passes them, with the root, to
 * the private constructor. The object it returns exposes the MapView, the back ImageView, two
 * TextViews and the containers, so callers need no lookups of their own. A binding exists only
 * when every listed ID was found; otherwise bind throws before any object is built.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.home.R;

/**
 * Every field is final and set once in the constructor, and bind never passes a null view, so a
 * finished instance holds no nulls.
 */
public final class HomeAmapActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cousomInfoNavigationLl;

  @NonNull
  public final TextView customInfoAddress;

  @NonNull
  public final TextView customInfoLoc;

  @NonNull
  public final ImageView homeAmapBack;

  @NonNull
  public final MapView homeMapGaodeView;

  @NonNull
  public final RConstraintLayout rlGuide;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking each view; its argument order must match the order bind
   * passes them in.
   */
  private HomeAmapActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cousomInfoNavigationLl, @NonNull TextView customInfoAddress,
      @NonNull TextView customInfoLoc, @NonNull ImageView homeAmapBack,
      @NonNull MapView homeMapGaodeView, @NonNull RConstraintLayout rlGuide,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cousomInfoNavigationLl = cousomInfoNavigationLl;
    this.customInfoAddress = customInfoAddress;
    this.customInfoLoc = customInfoLoc;
    this.homeAmapBack = homeAmapBack;
    this.homeMapGaodeView = homeMapGaodeView;
    this.rlGuide = rlGuide;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs as its search root; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.home_amap_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAmapActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so any break leaves id naming the first view
    // not found, and the code after the block reports that one.
    missingId: {
      id = R.id.cousom_info_navigation_ll;
      // findChildViewById searches the root's descendants, not the root view itself.
      LinearLayout cousomInfoNavigationLl = ViewBindings.findChildViewById(rootView, id);
      if (cousomInfoNavigationLl == null) {
        break missingId;
      }

      id = R.id.custom_info_address;
      TextView customInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (customInfoAddress == null) {
        break missingId;
      }

      id = R.id.custom_info_loc;
      TextView customInfoLoc = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLoc == null) {
        break missingId;
      }

      id = R.id.home_amap_back;
      ImageView homeAmapBack = ViewBindings.findChildViewById(rootView, id);
      if (homeAmapBack == null) {
        break missingId;
      }

      id = R.id.home_map_gaode_view;
      MapView homeMapGaodeView = ViewBindings.findChildViewById(rootView, id);
      if (homeMapGaodeView == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RConstraintLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given the root of a different layout.
      return new HomeAmapActivityBinding((FrameLayout) rootView, cousomInfoNavigationLl,
          customInfoAddress, customInfoLoc, homeAmapBack, homeMapGaodeView, rlGuide, viewLine);
    }
    // getResourceName turns the int ID into its full resource name, so a missing view_line gives a
    // message ending in "id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
