/*
 * Gives typed access to the fragment_home layout: a ConstraintLayout root with twelve required
 * child views, among them a HomeViewPager, a MagicIndicator, a SimpleDraweeView and a
 * RoundCircleProgressBar. inflate creates the tree from the resource and passes its root to bind.
 * bind finds each child by id in the order the fields are declared. It returns a binding only if
 * all of them are present, and otherwise throws naming the first absent id. rlRoot is not looked
 * up; it is the root itself.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.common.ui.widget.RoundCircleProgressBar;
import com.aldafen.ssm.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiVoice;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final HomeViewPager homeContainer;

  @NonNull
  public final AppCompatImageView imgPublishClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SimpleDraweeView ivPublish;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicLayout;

  @NonNull
  public final RelativeLayout rlPublish;

  /**
   * Not a separate child: bind sets this to the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RoundCircleProgressBar roundProgress;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tvPublishTry;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiVoice,
      @NonNull FrameLayout flMore, @NonNull HomeViewPager homeContainer,
      @NonNull AppCompatImageView imgPublishClose, @NonNull ImageView ivMore,
      @NonNull SimpleDraweeView ivPublish, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicLayout, @NonNull RelativeLayout rlPublish,
      @NonNull ConstraintLayout rlRoot, @NonNull RoundCircleProgressBar roundProgress,
      @NonNull TextView tv0, @NonNull TextView tvPublishTry) {
    this.rootView = rootView;
    this.aiVoice = aiVoice;
    this.flMore = flMore;
    this.homeContainer = homeContainer;
    this.imgPublishClose = imgPublishClose;
    this.ivMore = ivMore;
    this.ivPublish = ivPublish;
    this.ivSearch = ivSearch;
    this.magicLayout = magicLayout;
    this.rlPublish = rlPublish;
    this.rlRoot = rlRoot;
    this.roundProgress = roundProgress;
    this.tv0 = tv0;
    this.tvPublishTry = tvPublishTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled on the next lines so bind gets the inflated root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view's id. For example, if everything up to rl_publish is found but round_progress is
    // missing, the message names round_progress and tv0 and tv_publish_try are never searched.
    missingId: {
      id = R.id.ai_voice;
      ImageView aiVoice = ViewBindings.findChildViewById(rootView, id);
      if (aiVoice == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.home_container;
      HomeViewPager homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.img_publish_close;
      AppCompatImageView imgPublishClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      SimpleDraweeView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      MagicIndicator magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.rl_publish;
      RelativeLayout rlPublish = ViewBindings.findChildViewById(rootView, id);
      if (rlPublish == null) {
        break missingId;
      }

      // This cast runs only after the first nine children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.round_progress;
      RoundCircleProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_publish_try;
      TextView tvPublishTry = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTry == null) {
        break missingId;
      }

      // The root cast here repeats the one already done for rlRoot, which has succeeded by this
      // point.
      return new FragmentHomeBinding((ConstraintLayout) rootView, aiVoice, flMore, homeContainer,
          imgPublishClose, ivMore, ivPublish, ivSearch, magicLayout, rlPublish, rlRoot,
          roundProgress, tv0, tvPublishTry);
    }
    // Resolves whichever id was being searched when the block was left into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
