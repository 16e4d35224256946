/*
 * Gives typed access to the together_fragment_new layout: a LinearLayout root and eleven required
 * children. These cover a search row (edit text, icons, clear button, label), banner images, an
 * indicator and a pager. The inflate overloads create the tree and delegate to bind, which
 * resolves each child by ID. bind returns a holder whose final fields keep those references for
 * the life of the binding. Callers hold the binding instead of calling findViewById again. Every
 * child is mandatory, so a layout change that drops or renames any of these IDs makes bind fail at
 * runtime.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.together.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TogetherFragmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgEtSearch;

  @NonNull
  public final ImageView ivCollapsedBanner;

  @NonNull
  public final ImageView ivExpandedBanner;

  @NonNull
  public final MagicIndicator magicLayout;

  /**
   * Declared as RelativeLayout, so the layout element with ID rl_search must be a RelativeLayout
   * or a subclass, else the typed lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View vEmptyHeader;

  /**
   * The layout's pager must be a NestedViewPager here, unlike the HomeViewPager the older
   * together_fragment binding expects under the same viewPager ID.
   */
  @NonNull
  public final NestedViewPager viewPager;

  private TogetherFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull EditText etSearch,
      @NonNull ImageView imgClear, @NonNull ImageView imgEtSearch,
      @NonNull ImageView ivCollapsedBanner, @NonNull ImageView ivExpandedBanner,
      @NonNull MagicIndicator magicLayout, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvSearch, @NonNull View vEmptyHeader, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.imgEtSearch = imgEtSearch;
    this.ivCollapsedBanner = ivCollapsedBanner;
    this.ivExpandedBanner = ivExpandedBanner;
    this.magicLayout = magicLayout;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
    this.vEmptyHeader = vEmptyHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left detached and gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, so bind
    // receives the right view. attachToParent true then needs a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.together_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherFragmentNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order, so when several IDs are missing only the first is reported. If
    // both et_search and tv_search are absent, the message names et_search because it is checked
    // earlier.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_collapsed_banner;
      ImageView ivCollapsedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsedBanner == null) {
        break missingId;
      }

      id = R.id.iv_expanded_banner;
      ImageView ivExpandedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedBanner == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      MagicIndicator magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_empty_header;
      View vEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven children are found, so a missing child is
      // reported before a wrong root type would be.
      return new TogetherFragmentNewBinding((LinearLayout) rootView, bannerContainer, etSearch,
          imgClear, imgEtSearch, ivCollapsedBanner, ivExpandedBanner, magicLayout, rlSearch,
          tvSearch, vEmptyHeader, viewPager);
    }
    // getResourceName yields the full "package:type/entry" form, e.g. "<package>:id/rl_search",
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
