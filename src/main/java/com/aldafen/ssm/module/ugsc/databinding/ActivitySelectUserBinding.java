/*
 * Gives typed access to the user-selection screen's views: a name field with a clear icon, three
 * radio buttons in a group, four recycler lists plus a selection list, a refresh layout, a title
 * bar and a confirm text. inflate creates the tree and passes it to bind. bind checks all fourteen
 * IDs in a fixed order and aborts on the first missing one with a NullPointerException carrying
 * its resource name. getRoot returns the top LinearLayout that the caller installs.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.base.widget.MaxLimitRecyclerView;
import com.aldafen.ssm.module.ugsc.R;

public final class ActivitySelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbFans;

  @NonNull
  public final RadioButton rbFriend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Declared as MaxLimitRecyclerView, so the view at rv_select must be of that class. Any other
   * class fails with ClassCastException when the lookup result is assigned, not with the
   * missing-view exception.
   */
  @NonNull
  public final MaxLimitRecyclerView rvSelect;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RTextView tvSure;

  /**
   * Private, so the only way to get an instance is through bind, which ensures that none of the
   * fifteen arguments is null.
   */
  private ActivitySelectUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClear, @NonNull RadioButton rbAll, @NonNull RadioButton rbFans,
      @NonNull RadioButton rbFriend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvAll, @NonNull RecyclerView rvFans,
      @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvSearch,
      @NonNull MaxLimitRecyclerView rvSelect, @NonNull TitleBar titleBar, @NonNull RTextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.rbAll = rbAll;
    this.rbFans = rbFans;
    this.rbFriend = rbFriend;
    this.refreshLayout = refreshLayout;
    this.rgType = rgType;
    this.rvAll = rvAll;
    this.rvFans = rvFans;
    this.rvFriend = rvFriend;
    this.rvSearch = rvSearch;
    this.rvSelect = rvSelect;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value returned is the layout root itself even when a
    // parent is given, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    // Attachment is manual here; a true flag with a null parent throws a NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Writing id before each lookup means that when any lookup returns null, the break leaves id
    // at that view. For example, if both rv_fans and tv_sure are absent, the error names rv_fans
    // because it is checked first.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_fans;
      RadioButton rbFans = ViewBindings.findChildViewById(rootView, id);
      if (rbFans == null) {
        break missingId;
      }

      id = R.id.rb_friend;
      RadioButton rbFriend = ViewBindings.findChildViewById(rootView, id);
      if (rbFriend == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_select;
      MaxLimitRecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's outermost element to be that class;
      // otherwise a ClassCastException is thrown after all lookups have succeeded.
      return new ActivitySelectUserBinding((LinearLayout) rootView, etName, ivClear, rbAll, rbFans,
          rbFriend, refreshLayout, rgType, rvAll, rvFans, rvFriend, rvSearch, rvSelect, titleBar,
          tvSure);
    }
    // Reached only through a break; the resource name makes the exception message identify which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
