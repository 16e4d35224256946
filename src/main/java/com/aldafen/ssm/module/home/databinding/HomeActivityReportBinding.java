/*
 * Binds the home_activity_report layout, a LinearLayout root holding a TitleBar, a RecyclerView
 * and an AppCompatTextView. inflate builds the tree and hands its root to bind. bind finds the
 * three views by id. It either returns a binding holding them or throws a NullPointerException
 * whose message carries the resource name of the first id not found.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.home.R;

public final class HomeActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView mySelectConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titlebar;

  private HomeActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView mySelectConfirm, @NonNull RecyclerView rvList,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.mySelectConfirm = mySelectConfirm;
    this.rvList = rvList;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached on the next lines rather than here so bind receives the inflated root;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.home_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go my_select_confirm, rv_list, titlebar. If rv_list is missing, the break leaves id
    // at R.id.rv_list, titlebar is not searched, and the throw below reports rv_list.
    missingId: {
      id = R.id.my_select_confirm;
      AppCompatTextView mySelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mySelectConfirm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // All three children exist at this point; the root cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HomeActivityReportBinding((LinearLayout) rootView, mySelectConfirm, rvList,
          titlebar);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the error says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
