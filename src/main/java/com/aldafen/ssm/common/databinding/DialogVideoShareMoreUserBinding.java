/*
 * Binds the dialog_video_share_more_user layout, whose root is a ConstraintLayout, to typed fields
 * for its search box, empty-result notices, refresh layout and user list. inflate creates the tree
 * and passes the root to bind. bind resolves fourteen required children by id in a fixed order and
 * builds the binding through the private constructor. The root itself fills both rootView and
 * scrollView. A missing child makes bind throw with that child's resource name, so no partially
 * filled binding is ever returned.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.R;

public final class DialogVideoShareMoreUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view in scrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout csSearchEmptyContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by the rl_root id among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Despite its name, this holds the root ConstraintLayout itself, taken by cast in bind rather
   * than looked up by id.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final TextView tvSearchEmptyBottomNotice;

  @NonNull
  public final TextView tvSearchEmptyTopNotice;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Only bind calls this, once every lookup has returned a view, so all fifteen arguments are
   * non-null.
   */
  private DialogVideoShareMoreUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout csSearchEmptyContainer,
      @NonNull EditText etSearch, @NonNull ImageView imgSearch, @NonNull ImageView ivClean,
      @NonNull ImageView ivClose, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rvUser,
      @NonNull ConstraintLayout scrollView, @NonNull TextView tvCustomConfirm,
      @NonNull TextView tvSearchEmptyBottomNotice, @NonNull TextView tvSearchEmptyTopNotice,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.csSearchEmptyContainer = csSearchEmptyContainer;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
    this.rvUser = rvUser;
    this.scrollView = scrollView;
    this.tvCustomConfirm = tvCustomConfirm;
    this.tvSearchEmptyBottomNotice = tvSearchEmptyBottomNotice;
    this.tvSearchEmptyTopNotice = tvSearchEmptyTopNotice;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoShareMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters; attachment,
    // if asked for, follows by hand so the root always reaches bind.
    View root = inflater.inflate(R.layout.dialog_video_share_more_user, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShareMoreUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, and the first null one ends the block. If clSearch and
      // tvShareTitle are both missing, only clSearch is reported.
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.csSearchEmptyContainer;
      ConstraintLayout csSearchEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (csSearchEmptyContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only among the root's
      // children. A root of another type fails here with ClassCastException, before the later
      // lookups run.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_bottom_notice;
      TextView tvSearchEmptyBottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_top_notice;
      TextView tvSearchEmptyTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyTopNotice == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Same root as scrollView; the earlier cast has already checked its type.
      return new DialogVideoShareMoreUserBinding((ConstraintLayout) rootView, clSearch,
          csSearchEmptyContainer, etSearch, imgSearch, ivClean, ivClose, refreshLayout, rlRoot,
          rvUser, scrollView, tvCustomConfirm, tvSearchEmptyBottomNotice, tvSearchEmptyTopNotice,
          tvShareTitle);
    }
    // The id still holds the value set just before the failing lookup. For a missing rvUser, the
    // message ends in id/rvUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
