/*
 * Gives typed access to the views of the activity_fragment layout, whose root is a
 * SmartRefreshLayout. inflate creates the tree and defers to bind. bind looks up seventeen
 * children by id, takes the refresh view from the root itself, and only then calls the private
 * constructor, so every field of a finished binding is non-null. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.widget.AutoScrollRecyclerView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

public final class ActivityFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as SmartRefreshLayout, so callers of getRoot need no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCriticizeIcon;

  @NonNull
  public final PorterShapeImageView ivCriticizeStarAvatar;

  @NonNull
  public final LinearLayout layoutBannerIndicator;

  @NonNull
  public final ConstraintLayout layoutCriticize;

  /**
   * Typed as plain View, so callers get only View methods without a cast; the same holds for
   * starClick.
   */
  @NonNull
  public final View line;

  /**
   * Not a child lookup: bind sets it from the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AutoScrollRecyclerView rvCriticizeFeed;

  @NonNull
  public final View starClick;

  @NonNull
  public final AppCompatTextView tvActivityMore;

  @NonNull
  public final TextView tvCriticizeAwardTitle;

  @NonNull
  public final TextView tvCriticizeCoin;

  @NonNull
  public final TextView tvCriticizeContent;

  @NonNull
  public final TextView tvCriticizeDateLocation;

  @NonNull
  public final AppCompatTextView tvCriticizeGo;

  @NonNull
  public final AppCompatTextView tvCriticizeMore;

  @NonNull
  public final TextView tvCriticizeStarNickname;

  @NonNull
  public final TextView tvCriticizeTitle;

  /**
   * Private, so the only way in is bind, which guarantees every argument was found. The parameter
   * order must match the new call in bind: several parameters share a type, so a swap would still
   * compile and bind the wrong views.
   */
  private ActivityFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivCriticizeIcon, @NonNull PorterShapeImageView ivCriticizeStarAvatar,
      @NonNull LinearLayout layoutBannerIndicator, @NonNull ConstraintLayout layoutCriticize,
      @NonNull View line, @NonNull SmartRefreshLayout refresh,
      @NonNull AutoScrollRecyclerView rvCriticizeFeed, @NonNull View starClick,
      @NonNull AppCompatTextView tvActivityMore, @NonNull TextView tvCriticizeAwardTitle,
      @NonNull TextView tvCriticizeCoin, @NonNull TextView tvCriticizeContent,
      @NonNull TextView tvCriticizeDateLocation, @NonNull AppCompatTextView tvCriticizeGo,
      @NonNull AppCompatTextView tvCriticizeMore, @NonNull TextView tvCriticizeStarNickname,
      @NonNull TextView tvCriticizeTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCriticizeIcon = ivCriticizeIcon;
    this.ivCriticizeStarAvatar = ivCriticizeStarAvatar;
    this.layoutBannerIndicator = layoutBannerIndicator;
    this.layoutCriticize = layoutCriticize;
    this.line = line;
    this.refresh = refresh;
    this.rvCriticizeFeed = rvCriticizeFeed;
    this.starClick = starClick;
    this.tvActivityMore = tvActivityMore;
    this.tvCriticizeAwardTitle = tvCriticizeAwardTitle;
    this.tvCriticizeCoin = tvCriticizeCoin;
    this.tvCriticizeContent = tvCriticizeContent;
    this.tvCriticizeDateLocation = tvCriticizeDateLocation;
    this.tvCriticizeGo = tvCriticizeGo;
    this.tvCriticizeMore = tvCriticizeMore;
    this.tvCriticizeStarNickname = tvCriticizeStarNickname;
    this.tvCriticizeTitle = tvCriticizeTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the root then carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root is returned rather than the parent.
    // Attaching happens through addView, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every failed lookup breaks to the throw below, with id left at the failing lookup. Checks
    // run in field order, so if both tvCriticizeGo and tvCriticizeTitle are absent, only
    // tvCriticizeGo is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivCriticizeIcon;
      ImageView ivCriticizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCriticizeIcon == null) {
        break missingId;
      }

      id = R.id.ivCriticizeStarAvatar;
      PorterShapeImageView ivCriticizeStarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCriticizeStarAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBannerIndicator;
      LinearLayout layoutBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerIndicator == null) {
        break missingId;
      }

      id = R.id.layoutCriticize;
      ConstraintLayout layoutCriticize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCriticize == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // refresh is taken from the root instead of being searched for, so no id is checked for it.
      // The cast runs before the later lookups, so a root of another type fails here with a
      // ClassCastException even if later children are missing.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rvCriticizeFeed;
      AutoScrollRecyclerView rvCriticizeFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCriticizeFeed == null) {
        break missingId;
      }

      id = R.id.starClick;
      View starClick = ViewBindings.findChildViewById(rootView, id);
      if (starClick == null) {
        break missingId;
      }

      id = R.id.tvActivityMore;
      AppCompatTextView tvActivityMore = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMore == null) {
        break missingId;
      }

      id = R.id.tvCriticizeAwardTitle;
      TextView tvCriticizeAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeAwardTitle == null) {
        break missingId;
      }

      id = R.id.tvCriticizeCoin;
      TextView tvCriticizeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeCoin == null) {
        break missingId;
      }

      id = R.id.tvCriticizeContent;
      TextView tvCriticizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeContent == null) {
        break missingId;
      }

      id = R.id.tvCriticizeDateLocation;
      TextView tvCriticizeDateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeDateLocation == null) {
        break missingId;
      }

      id = R.id.tvCriticizeGo;
      AppCompatTextView tvCriticizeGo = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeGo == null) {
        break missingId;
      }

      id = R.id.tvCriticizeMore;
      AppCompatTextView tvCriticizeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeMore == null) {
        break missingId;
      }

      id = R.id.tvCriticizeStarNickname;
      TextView tvCriticizeStarNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeStarNickname == null) {
        break missingId;
      }

      id = R.id.tvCriticizeTitle;
      TextView tvCriticizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticizeTitle == null) {
        break missingId;
      }

      // The root is cast a second time; both casts refer to the same object, so refresh and
      // rootView end up identical.
      return new ActivityFragmentBinding((SmartRefreshLayout) rootView, banner, ivCriticizeIcon,
          ivCriticizeStarAvatar, layoutBannerIndicator, layoutCriticize, line, refresh,
          rvCriticizeFeed, starClick, tvActivityMore, tvCriticizeAwardTitle, tvCriticizeCoin,
          tvCriticizeContent, tvCriticizeDateLocation, tvCriticizeGo, tvCriticizeMore,
          tvCriticizeStarNickname, tvCriticizeTitle);
    }
    // Builds a readable name from the numeric id; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception, never a binding with a null field, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
