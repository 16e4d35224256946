/*
 * Gives typed access to the title bar, refresh layout and RecyclerView of the
 * my_black_list_activity layout, whose root is a LinearLayout. The inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up the three children in a fixed order and either returns a binding or throws, naming
 * the first child it could not find.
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
import com.aldafen.ssm.module.my.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of my_black_list_activity. */
public final class MyBlackListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView myWorkRv;

  private MyBlackListActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mySettingTitleBar, @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView myWorkRv) {
    this.rootView = rootView;
    this.mySettingTitleBar = mySettingTitleBar;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.myWorkRv = myWorkRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBlackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBlackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // always done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_black_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBlackListActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. With
    // my_work_refreshLayout and my_work_rv both absent, the break comes at the second lookup and
    // only my_work_refreshLayout is reported.
    missingId: {
      id = R.id.my_setting_title_bar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new MyBlackListActivityBinding((LinearLayout) rootView, mySettingTitleBar, myWorkRefreshLayout, myWorkRv);
    }
    // getResourceName gives the full package:type/entry name, so a missing list yields a message
    // ending in id/my_work_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
