/*
 * Binds the seven child views of the address list screen: a TitleBar, a SmartRefreshLayout holding
 * a RecyclerView, an empty-state LinearLayout, two TextViews and a divider view. The inflate
 * overloads create the tree and pass its root to bind. bind finds every child by ID in sequence
 * and either builds the instance or throws a NullPointerException naming the first ID that could
 * not be found.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

/**
 * Instances come only from bind, so each public field refers to a view that was present under the
 * root when bind ran.
 */
public final class MyAddressActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmptyAddress;

  /**
   * Despite the ll prefix the field is typed TextView, matching the type bind uses for the ll_save
   * lookup.
   */
  @NonNull
  public final TextView llSave;

  @NonNull
  public final TitleBar myAddressTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvEmptyNewCollection;

  @NonNull
  public final View viewLine;

  private MyAddressActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyAddress, @NonNull TextView llSave,
      @NonNull TitleBar myAddressTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvEmptyNewCollection,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llEmptyAddress = llEmptyAddress;
    this.llSave = llSave;
    this.myAddressTitleBar = myAddressTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvAddress = rvAddress;
    this.tvEmptyNewCollection = tvEmptyNewCollection;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no container layout parameters, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so that bind receives the inflated root and not the
    // parent. A true attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.my_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before searching. When refreshLayout is missing, for
    // example, the break leaves id on R.id.refreshLayout and rv_address is never looked up.
    missingId: {
      id = R.id.ll_empty_address;
      LinearLayout llEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAddress == null) {
        break missingId;
      }

      id = R.id.ll_save;
      TextView llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.my_address_titleBar;
      TitleBar myAddressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The SmartRefreshLayout is checked before the RecyclerView. Whichever is absent first is
      // the one the exception reports.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_empty_new_collection;
      TextView tvEmptyNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNewCollection == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the cast needs the layout's top element
      // to be a ConstraintLayout.
      return new MyAddressActivityBinding((ConstraintLayout) rootView, llEmptyAddress, llSave,
          myAddressTitleBar, refreshLayout, rvAddress, tvEmptyNewCollection, viewLine);
    }
    // getResourceName yields the name of the missing ID, such as one ending in id/view_line, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
