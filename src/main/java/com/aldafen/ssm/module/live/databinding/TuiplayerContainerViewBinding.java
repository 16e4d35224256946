/*
 * Binds the tuiplayer_container_view layout. Its ConstraintLayout root serves both as the binding
 * root and as the clLiveRoomBefore field. bind first takes that root by cast, then looks up nine
 * children in a fixed order: the vertical guideline, the link image, a linear container and six
 * relative layouts. Any absent child stops the lookup and raises an exception naming it; otherwise
 * the constructor fills all ten public fields once.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class TuiplayerContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child, so changes to it affect
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout clLiveRoomBefore;

  /**
   * bind still fails if this guideline is absent, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlBarrage;

  @NonNull
  public final RelativeLayout rlBarrageShow;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlGiftShow;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlLink;

  private TuiplayerContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveRoomBefore, @NonNull Guideline glVertical,
      @NonNull ImageView ivLink, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlBarrage, @NonNull RelativeLayout rlBarrageShow,
      @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlGiftShow,
      @NonNull RelativeLayout rlLike, @NonNull RelativeLayout rlLink) {
    this.rootView = rootView;
    this.clLiveRoomBefore = clLiveRoomBefore;
    this.glVertical = glVertical;
    this.ivLink = ivLink;
    this.llContainer = llContainer;
    this.rlBarrage = rlBarrage;
    this.rlBarrageShow = rlBarrageShow;
    this.rlGift = rlGift;
    this.rlGiftShow = rlGiftShow;
    this.rlLike = rlLike;
    this.rlLink = rlLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiplayerContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiplayerContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; the addView call is the only
    // place the tree is attached.
    View root = inflater.inflate(R.layout.tuiplayer_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuiplayerContainerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // There is no lookup and no id assignment here. The cast runs first, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout clLiveRoomBefore = (ConstraintLayout) rootView;

      // From here each step sets id before it searches. If rl_gift is missing, for example, id
      // holds R.id.rl_gift when the break runs, and rl_gift_show, rl_like and rl_link are never
      // checked.
      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_barrage;
      RelativeLayout rlBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrage == null) {
        break missingId;
      }

      id = R.id.rl_barrage_show;
      RelativeLayout rlBarrageShow = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrageShow == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_gift_show;
      RelativeLayout rlGiftShow = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftShow == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside clLiveRoomBefore, so the root
      // reference ends up in two fields.
      return new TuiplayerContainerViewBinding((ConstraintLayout) rootView, clLiveRoomBefore,
          glVertical, ivLink, llContainer, rlBarrage, rlBarrageShow, rlGift, rlGiftShow, rlLike,
          rlLink);
    }
    // The message ends with the entry name of the missing ID, such as id/rl_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
