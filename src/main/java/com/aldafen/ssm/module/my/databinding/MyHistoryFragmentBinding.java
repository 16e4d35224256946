/*
 * Gives typed access to the search row, tab strip and pager of the my_history_fragment layout.
 * inflate builds the view tree and passes its root to bind. bind first takes the root itself as
 * clRoot and then resolves six children by id in a fixed order. If one is missing, bind stops
 * there and throws with that child's resource name. Otherwise it returns a binding whose final
 * fields stay valid for as long as the view tree is used.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.my.R;

public final class MyHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), exposed under a second name, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgEtSearch;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind is the only caller, and it supplies every argument non-null.
   */
  private MyHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etSearch, @NonNull ImageView imgClear,
      @NonNull ImageView imgEtSearch, @NonNull NestedViewPager myVp,
      @NonNull CommonImageTabLayout tabLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.imgEtSearch = imgEtSearch;
    this.myVp = myVp;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only shapes layout params. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error. The cast value is what clRoot holds.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.et_search;
      // findChildViewById returns whatever type is assigned. If a view has this id but is not an
      // EditText, the assignment throws ClassCastException rather than reaching the null check.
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

      // my_vp must be a NestedViewPager, and tab_layout below must be a CommonImageTabLayout, or
      // their assignments fail the same way.
      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MyHistoryFragmentBinding((ConstraintLayout) rootView, clRoot, etSearch, imgClear,
          imgEtSearch, myVp, tabLayout, tvSearch);
    }
    // Reached only through a break, so id names the first child that was not found, for example
    // img_clear when et_search exists but img_clear does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
