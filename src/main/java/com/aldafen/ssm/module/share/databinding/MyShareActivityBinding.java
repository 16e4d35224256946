/*
 * Connects the my_share_activity screen layout to typed fields: a search area with an edit field
 * and icons, a publish area with two text buttons, a title bar, tabs, and a ViewPager2. inflate
 * builds the tree from the layout resource and optionally attaches it. It then passes the root to
 * bind, which resolves twelve children by ID and fails on the first absent one. The resulting
 * object holds the root and every resolved child so callers can wire listeners and adapters to
 * them.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class MyShareActivityBinding implements ViewBinding {
  /**
   * Root of the screen tree. This layout's root is a plain LinearLayout rather than
   * LinearLayoutCompat, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * The search input field, resolved from the same tree as the surrounding cl_search container.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgEtSearch;

  @NonNull
  public final ConstraintLayout publishLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvImagePublish;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final AppCompatTextView tvVideoPublish;

  @NonNull
  public final ViewPager2 viewPager;

  private MyShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull AppCompatImageView imageClose, @NonNull ImageView imgClear,
      @NonNull ImageView imgEtSearch, @NonNull ConstraintLayout publishLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvImagePublish, @NonNull TextView tvSearch,
      @NonNull AppCompatTextView tvVideoPublish, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imageClose = imageClose;
    this.imgClear = imgClear;
    this.imgEtSearch = imgEtSearch;
    this.publishLayout = publishLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvImagePublish = tvImagePublish;
    this.tvSearch = tvSearch;
    this.tvVideoPublish = tvVideoPublish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; the explicit addView does. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view breaks out of this block. id is reassigned before each lookup, so after a
    // break it identifies the view that could not be found.
    missingId: {
      // The twelve IDs are checked in the sequence below, so a layout missing both cl_search and
      // view_pager reports only cl_search.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_et_search;
      ImageView imgEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgEtSearch == null) {
        break missingId;
      }

      id = R.id.publishLayout;
      ConstraintLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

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

      id = R.id.tvImagePublish;
      AppCompatTextView tvImagePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePublish == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvVideoPublish;
      AppCompatTextView tvVideoPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPublish == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup. A null here means the other eleven views exist but the pager does not.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor runs only after all twelve lookups succeed, so no public field is ever
      // null.
      return new MyShareActivityBinding((LinearLayout) rootView, clSearch, etSearch, imageClose,
          imgClear, imgEtSearch, publishLayout, tabLayout, titleBar, tvImagePublish, tvSearch,
          tvVideoPublish, viewPager);
    }
    // Resolves the failing numeric ID to its resource name so the exception text names the view,
    // e.g. one ending in ":id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
