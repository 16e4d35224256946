/*
 * Wraps the inflated search screen layout and keeps typed, non-null references to its root
 * ConstraintLayout and twenty-one child views, so callers don't look each one up again. The layout
 * is built through either inflate overload, both of which end in bind, or an already inflated root
 * is passed straight to bind. bind finds each id in a fixed order and calls the private
 * constructor only once every view has been found. The first id it cannot find aborts binding with
 * an exception that names it.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.module.home.R;

public final class HomeSearchActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, by the constructor, from a lookup in bind that succeeded, so
   * none is null on a built binding.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgEtSearch;

  @NonNull
  public final ImageView imgSearchGuessChange;

  @NonNull
  public final ImageView imgSearchHistoryDelete;

  @NonNull
  public final LinearLayout llGuessLeft;

  @NonNull
  public final LinearLayout llGuessRight;

  @NonNull
  public final LinearLayout llSearchResult;

  /**
   * bind only finds these lists. Nothing in this class sets an adapter or layout manager on them,
   * so the caller must set both.
   */
  @NonNull
  public final RecyclerView rvSearchHistoryLabel;

  @NonNull
  public final RecyclerView rvSearchTermsSearchActivity;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchGuess;

  @NonNull
  public final TextView tvSearchGuessChange;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHistoryConfirm;

  @NonNull
  public final TextView tvSearchHistoryDelete;

  @NonNull
  public final View vHistoryDelLine;

  @NonNull
  public final View vHistoryLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and called only at the end of bind after every lookup succeeded, so a half-filled
   * binding cannot exist.
   */
  private HomeSearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgClear, @NonNull ImageView imgEtSearch,
      @NonNull ImageView imgSearchGuessChange, @NonNull ImageView imgSearchHistoryDelete,
      @NonNull LinearLayout llGuessLeft, @NonNull LinearLayout llGuessRight,
      @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvSearchHistoryLabel,
      @NonNull RecyclerView rvSearchTermsSearchActivity, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchGuess,
      @NonNull TextView tvSearchGuessChange, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSearchHistoryConfirm, @NonNull TextView tvSearchHistoryDelete,
      @NonNull View vHistoryDelLine, @NonNull View vHistoryLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgEtSearch = imgEtSearch;
    this.imgSearchGuessChange = imgSearchGuessChange;
    this.imgSearchHistoryDelete = imgSearchHistoryDelete;
    this.llGuessLeft = llGuessLeft;
    this.llGuessRight = llGuessRight;
    this.llSearchResult = llSearchResult;
    this.rvSearchHistoryLabel = rvSearchHistoryLabel;
    this.rvSearchTermsSearchActivity = rvSearchTermsSearchActivity;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvSearchGuess = tvSearchGuess;
    this.tvSearchGuessChange = tvSearchGuessChange;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHistoryConfirm = tvSearchHistoryConfirm;
    this.tvSearchHistoryDelete = tvSearchHistoryDelete;
    this.vHistoryDelLine = vHistoryDelLine;
    this.vHistoryLine = vHistoryLine;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object that was passed to bind, with the narrower ConstraintLayout
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // suited to it. The attach is done by hand below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static HomeSearchActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below. A successful pass
    // leaves through the return, so the throw runs only on failure.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // is reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.img_search_guess_change;
      ImageView imgSearchGuessChange = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchGuessChange == null) {
        break missingId;
      }

      id = R.id.img_search_history_delete;
      ImageView imgSearchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.ll_guess_left;
      LinearLayout llGuessLeft = ViewBindings.findChildViewById(rootView, id);
      if (llGuessLeft == null) {
        break missingId;
      }

      id = R.id.ll_guess_right;
      LinearLayout llGuessRight = ViewBindings.findChildViewById(rootView, id);
      if (llGuessRight == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_search_history_label;
      RecyclerView rvSearchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistoryLabel == null) {
        break missingId;
      }

      id = R.id.rv_search_terms_search_activity;
      RecyclerView rvSearchTermsSearchActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTermsSearchActivity == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_guess;
      TextView tvSearchGuess = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGuess == null) {
        break missingId;
      }

      id = R.id.tv_search_guess_change;
      TextView tvSearchGuessChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGuessChange == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_confirm;
      TextView tvSearchHistoryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_history_delete;
      TextView tvSearchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.v_history_del_line;
      View vHistoryDelLine = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryDelLine == null) {
        break missingId;
      }

      id = R.id.v_history_line;
      View vHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (vHistoryLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so every constructor argument
      // is a real view.
      return new HomeSearchActivityBinding((ConstraintLayout) rootView, etSearch, imgBack, imgClear,
          imgEtSearch, imgSearchGuessChange, imgSearchHistoryDelete, llGuessLeft, llGuessRight,
          llSearchResult, rvSearchHistoryLabel, rvSearchTermsSearchActivity, tabLayout, tvSearch,
          tvSearchGuess, tvSearchGuessChange, tvSearchHistory, tvSearchHistoryConfirm,
          tvSearchHistoryDelete, vHistoryDelLine, vHistoryLine, viewPager);
    }
    // For example, if the layout lacks img_clear, the three lookups before it succeed, id is set
    // to R.id.img_clear, that lookup returns null, and the message ends with the full resource
    // name of img_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
