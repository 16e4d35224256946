/*
 * Binds the message_interaction_collection_activity layout, a LinearLayout root holding a title
 * bar, a tab layout and a view pager, to typed fields. inflate creates the tree and defers to
 * bind, which resolves the three child views by ID and fails with the resource name of the first
 * ID it cannot find.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.CommonBadgeImageTabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.message.R;

public final class MessageInteractionCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView: bind assigns both from the view it was given, so there is
   * no ID lookup or missing-ID case for it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final CommonBadgeImageTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  private MessageInteractionCollectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull NestedViewPager myVp,
      @NonNull CommonBadgeImageTabLayout tabLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.myVp = myVp;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInteractionCollectionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInteractionCollectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get LayoutParams but attaches by hand; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.message_interaction_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInteractionCollectionActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first required view not found.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child is
      // looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonBadgeImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MessageInteractionCollectionActivityBinding((LinearLayout) rootView, llRoot, myVp,
          tabLayout, titleBar);
    }
    // Reached only through a break, with id naming the first of my_vp, tab_layout and titleBar
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
