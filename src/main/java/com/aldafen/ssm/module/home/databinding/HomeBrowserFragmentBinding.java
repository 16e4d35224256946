/*
 * Binds the home_browser_fragment layout: a LinearLayout root holding a ProgressBar, a
 * SmartRefreshLayout and a BrowserView, with no title bar, unlike the activity layout. inflate
 * creates the tree and bind checks each of the three IDs. bind constructs the holder only when
 * none of them is missing.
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
import com.aldafen.ssm.module.home.R;

public final class HomeBrowserFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView wv;

  private HomeBrowserFragmentBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BrowserView wv) {
    this.rootView = rootView;
    this.pb = pb;
    this.refreshLayout = refreshLayout;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout resource itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment manual makes inflate return the root rather than the parent, the view
    // bind must receive.
    View root = inflater.inflate(R.layout.home_browser_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrowserFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the reported ID is
    // always the first absent one.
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

      id = R.id.wv;
      BrowserView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is called with a root that is not a LinearLayout.
      return new HomeBrowserFragmentBinding((LinearLayout) rootView, pb, refreshLayout, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
