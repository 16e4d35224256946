/*
 * View binding for the history layout. inflate builds the view tree, and bind looks up each
 * required child by id. The no-data include is wrapped in its own ListNoDataViewBinding. All views
 * are held in final fields around the root ConstraintLayout. A missing view makes bind throw
 * NullPointerException naming the id resource, so a caller gets either a complete binding or an
 * exception.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout hotRefreshLayout;

  @NonNull
  public final ConstraintLayout lLayoutBg;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInputQuestion;

  @NonNull
  public final ListNoDataViewBinding viewEmpty;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout hotRefreshLayout, @NonNull ConstraintLayout lLayoutBg,
      @NonNull RecyclerView rvHistory, @NonNull TitleBar titleBar,
      @NonNull TextView tvInputQuestion, @NonNull ListNoDataViewBinding viewEmpty) {
    this.rootView = rootView;
    this.hotRefreshLayout = hotRefreshLayout;
    this.lLayoutBg = lLayoutBg;
    this.rvHistory = rvHistory;
    this.titleBar = titleBar;
    this.tvInputQuestion = tvInputQuestion;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // set to the first view not found, which the message below reports.
    missingId: {
      id = R.id.hot_refresh_layout;
      SmartRefreshLayout hotRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRefreshLayout == null) {
        break missingId;
      }

      // lLayoutBg is the root view itself, so it needs no lookup and cannot be missing.
      ConstraintLayout lLayoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_question;
      TextView tvInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvInputQuestion == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included empty-state view is wrapped in its nested binding type rather than exposed as
      // a bare View.
      ListNoDataViewBinding binding_viewEmpty = ListNoDataViewBinding.bind(viewEmpty);

      return new ActivityHistoryBinding((ConstraintLayout) rootView, hotRefreshLayout, lLayoutBg,
          rvHistory, titleBar, tvInputQuestion, binding_viewEmpty);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
