/*
 * Binds the home_browser_activity layout, a LinearLayout root, to its title bar,
 * SmartRefreshLayout, ProgressBar and BrowserView. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the four IDs in turn and builds the holder only if all four are
 * present; otherwise it throws, naming the missing ID.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.ui.webview.BrowserView;
import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.module.home.R;

public final class HomeBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final BrowserView wv;

  private HomeBrowserActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar,
      @NonNull BrowserView wv) {
    this.rootView = rootView;
    this.pb = pb;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View the layout root, so bind searches the right tree
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.home_browser_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrowserActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If pb and refresh_layout are found but title_bar is not, id still holds R.id.title_bar at
    // the break, and that name goes into the exception.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv;
      BrowserView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the given root is not a LinearLayout.
      return new HomeBrowserActivityBinding((LinearLayout) rootView, pb, refreshLayout, titleBar,
          wv);
    }
    // The message carries the full resource name, not the raw integer, so the failing ID is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
