/*
 * Binds the withdraw record layout, my_record_withdraw_activity. It uses the same three ids and
 * view types as the recharge record binding: a TitleBar, a SmartRefreshLayout and a RecyclerView
 * under a LinearLayout root. bind checks only for those ids and the root type, so it would also
 * accept a recharge record view. Only inflate ties this class to its own layout. A binding is
 * created only when all three ids resolve, and otherwise an exception names the first missing one.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyRecordWithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private MyRecordWithdrawActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar mySettingTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.mySettingTitleBar = mySettingTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecordWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecordWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone. Attaching happens next, so bind gets the
    // withdraw layout root and not the parent.
    View root = inflater.inflate(R.layout.my_record_withdraw_activity, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecordWithdrawActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Runs the three checks in field order. With my_setting_titleBar absent, the first check
      // breaks out and the other two ids are never searched.
      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type. It is
      // reached only when all three lookups succeeded.
      return new MyRecordWithdrawActivityBinding((LinearLayout) rootView, mySettingTitleBar,
          refreshLayout, rvRecord);
    }
    // getResourceName gives the failing id's full name for the message and throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
