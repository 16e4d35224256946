/*
 * Connects the share_activity_creative_word_ranks layout to typed fields for a TabLayout, a
 * TitleBar and a ViewPager2 under a LinearLayoutCompat root. inflate builds the tree from the
 * layout resource and optionally attaches it to a parent. It then passes the root to bind, which
 * resolves the three children by ID in a fixed order. On success callers get a single object from
 * which the tabs and pager can be paired.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class ShareActivityCreativeWordRanksBinding implements ViewBinding {
  /**
   * Root of the screen tree and the value getRoot returns. bind casts its argument to
   * LinearLayoutCompat only after all three lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ShareActivityCreativeWordRanksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityCreativeWordRanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent. The caller must attach the returned root, for example
    // as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityCreativeWordRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent, if given, still
    // supplies layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.share_activity_creative_word_ranks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityCreativeWordRanksBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is tabLayout, title_bar, viewPager. The first null found breaks here with id
    // naming that view, and any later view is not checked.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ShareActivityCreativeWordRanksBinding((LinearLayoutCompat) rootView, tabLayout,
          titleBar, viewPager);
    }
    // The numeric ID is resolved to its resource name so the NullPointerException message states
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
