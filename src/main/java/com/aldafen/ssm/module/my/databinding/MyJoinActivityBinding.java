/*
 * Gives typed access to the views of R.layout.my_join_activity: a ConstraintLayout named
 * csToolBar, a back ImageView, a title text, a SmartRefreshLayout, a RecyclerView, an empty-data
 * text and a submit text. Inflation leads into bind, which resolves seven children by ID in a
 * fixed order, from cs_tool_bar through tv_title. bind throws a NullPointerException naming the
 * first one that is absent. The root itself is cast to ConstraintLayout, not looked up.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyJoinActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID inside the root, so it is a separate ConstraintLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView myWorkRv;

  /**
   * Every field is required. bind fails if any one of these views is absent from the layout, so
   * none can be removed from the layout without changing this class.
   */
  @NonNull
  public final TextView tvDataEmpty;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind after all seven lookups succeed, so no field of a built
   * binding is null.
   */
  private MyJoinActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csToolBar, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView myWorkRv,
      @NonNull TextView tvDataEmpty, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csToolBar = csToolBar;
    this.ivBack = ivBack;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.myWorkRv = myWorkRv;
    this.tvDataEmpty = tvDataEmpty;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so this returns the layout's own root and not parent. A true attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJoinActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, in the order cs_tool_bar, iv_back,
    // my_work_refreshLayout, my_work_rv, tv_data_empty, tv_submit, tv_title. If my_work_rv is
    // missing, the break leaves id at R.id.my_work_rv, and the last three lookups never run.
    missingId: {
      id = R.id.cs_tool_bar;
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_work_rv;
      RecyclerView myWorkRv = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRv == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root cast then requires a
      // ConstraintLayout top element, or it throws ClassCastException.
      return new MyJoinActivityBinding((ConstraintLayout) rootView, csToolBar, ivBack,
          myWorkRefreshLayout, myWorkRv, tvDataEmpty, tvSubmit, tvTitle);
    }
    // Reached only by a break, so id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
