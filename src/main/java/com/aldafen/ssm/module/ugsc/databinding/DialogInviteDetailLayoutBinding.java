/*
 * Binds the views of dialog_invite_detail_layout to fields: a SmartRefreshLayout, a background
 * image, an invite RecyclerView and a title text view. The root is an RConstraintLayout exposed
 * only through getRoot(). inflate builds the tree detached, adds it to the parent when asked, and
 * passes it to bind. bind checks the four children in declaration order and constructs the binding
 * only when every one is found.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogInviteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeSearchRefreshLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final TextView tvInviteTitle;

  private DialogInviteDetailLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull SmartRefreshLayout homeSearchRefreshLayout, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvInvite, @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.homeSearchRefreshLayout = homeSearchRefreshLayout;
    this.ivBg = ivBg;
    this.rvInvite = rvInvite;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and the add is done explicitly below. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_invite_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The refresh layout is looked up first, so if it is absent it is the view named in the
      // error, whatever the state of the other three.
      id = R.id.home_search_refreshLayout;
      SmartRefreshLayout homeSearchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_invite;
      RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have passed. A wrong root type then throws
      // ClassCastException instead of the missing-view error.
      return new DialogInviteDetailLayoutBinding((RConstraintLayout) rootView,
          homeSearchRefreshLayout, ivBg, rvInvite, tvInviteTitle);
    }
    // The NullPointerException message is built from the full resource name of the id that broke
    // out, which lets a maintainer see which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
