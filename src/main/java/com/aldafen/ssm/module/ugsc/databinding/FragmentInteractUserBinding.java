/*
 * Binds the fragment_interact_user layout, whose root is a LinearLayout, to nine typed child
 * fields, among them a SmartRefreshLayout, a RecyclerView and an AspectImageView. The static
 * inflate overloads create the view tree and pass it to bind, which resolves each child in the
 * order the fields are declared and constructs the object only when all nine are present. The
 * fields are final and public, so callers read the views directly and none can be reassigned after
 * bind.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.ui.widget.AspectImageView;
import com.aldafen.ssm.module.ugsc.R;

public final class FragmentInteractUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBast;

  @NonNull
  public final SmartRefreshLayout hotRefreshLayout;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvHot;

  /**
   * Typed as ImageView, so the view under tv_best_say must be an ImageView or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvBestSay;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AspectImageView ugscVideoAvatar;

  @NonNull
  public final View viewTopLine;

  /**
   * Only bind calls this, passing each view in field order after its lookup returned non-null.
   */
  private FragmentInteractUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBast, @NonNull SmartRefreshLayout hotRefreshLayout,
      @NonNull ImageView ivHeadCover, @NonNull ImageView ivTop, @NonNull RecyclerView rvHot,
      @NonNull ImageView tvBestSay, @NonNull TextView tvUserName,
      @NonNull AspectImageView ugscVideoAvatar, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.clBast = clBast;
    this.hotRefreshLayout = hotRefreshLayout;
    this.ivHeadCover = ivHeadCover;
    this.ivTop = ivTop;
    this.rvHot = rvHot;
    this.tvBestSay = tvBestSay;
    this.tvUserName = tvUserName;
    this.ugscVideoAvatar = ugscVideoAvatar;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching is done separately just below, so
    // the inflater is always told false.
    View root = inflater.inflate(R.layout.fragment_interact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in sequence; a null result at any step breaks out with id holding that
    // step's ID, so only the first missing view is reported, for example a missing iv_top is
    // reported even when rv_hot is also missing.
    missingId: {
      id = R.id.cl_bast;
      ConstraintLayout clBast = ViewBindings.findChildViewById(rootView, id);
      if (clBast == null) {
        break missingId;
      }

      id = R.id.hot_refresh_layout;
      SmartRefreshLayout hotRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_best_say;
      ImageView tvBestSay = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ugsc_video_avatar;
      AspectImageView ugscVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ugscVideoAvatar == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentInteractUserBinding((LinearLayout) rootView, clBast, hotRefreshLayout,
          ivHeadCover, ivTop, rvHot, tvBestSay, tvUserName, ugscVideoAvatar, viewTopLine);
    }
    // id here is always the ID of the lookup that failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
