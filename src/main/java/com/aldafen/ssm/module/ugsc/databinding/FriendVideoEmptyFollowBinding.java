/*
 * Holds typed references to the views of the friend_video_empty_follow layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every child by id in a fixed order and calls the private constructor only
 * after all of them are found, so a returned binding never holds a null field. A missing child
 * stops bind at the first absent id with a NullPointerException naming that id. All fields are
 * final and set once, so the binding keeps the views that existed when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class FriendVideoEmptyFollowBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RConstraintLayout, so the view under cl_user_info must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RConstraintLayout clUserInfo;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final RImageView imgCover;

  /**
   * The creation images form three indexed fields, 0 to 2. The creation play, like image, like
   * container and like text fields use the same indices, giving five parallel sets of three.
   */
  @NonNull
  public final ImageView imgCreation0;

  @NonNull
  public final ImageView imgCreation1;

  @NonNull
  public final ImageView imgCreation2;

  @NonNull
  public final ImageView imgCreationPlay0;

  @NonNull
  public final ImageView imgCreationPlay1;

  @NonNull
  public final ImageView imgCreationPlay2;

  @NonNull
  public final ImageView imgLike0;

  @NonNull
  public final ImageView imgLike1;

  @NonNull
  public final ImageView imgLike2;

  /**
   * Declared as plain View, so any view type under the id line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * Despite the ll prefix, this field and llFollow are typed ConstraintLayout, so bind needs that
   * class under ll_fans and ll_follow.
   */
  @NonNull
  public final ConstraintLayout llFans;

  @NonNull
  public final ConstraintLayout llFollow;

  /**
   * These three are LinearLayout, unlike llFans and llFollow.
   */
  @NonNull
  public final LinearLayout llLike0;

  @NonNull
  public final LinearLayout llLike1;

  @NonNull
  public final LinearLayout llLike2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvFollow;

  /**
   * FriendVideoEndToFollowBinding uses the same tv_follow_desc id, but each binding searches only
   * under its own root, so the two lookups never see each other's views.
   */
  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike0;

  @NonNull
  public final TextView tvLike1;

  @NonNull
  public final TextView tvLike2;

  @NonNull
  public final TextView tvNickname;

  /**
   * Fans and follow each have a separate label TextView and number TextView, four fields in all.
   */
  @NonNull
  public final TextView tvUserFans;

  @NonNull
  public final TextView tvUserFansNum;

  @NonNull
  public final TextView tvUserFollow;

  @NonNull
  public final TextView tvUserFollowNum;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every argument has
   * already been found non-null.
   */
  private FriendVideoEmptyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clUserInfo, @NonNull PorterShapeImageView imgAvatar,
      @NonNull RImageView imgCover, @NonNull ImageView imgCreation0,
      @NonNull ImageView imgCreation1, @NonNull ImageView imgCreation2,
      @NonNull ImageView imgCreationPlay0, @NonNull ImageView imgCreationPlay1,
      @NonNull ImageView imgCreationPlay2, @NonNull ImageView imgLike0, @NonNull ImageView imgLike1,
      @NonNull ImageView imgLike2, @NonNull View line, @NonNull ConstraintLayout llFans,
      @NonNull ConstraintLayout llFollow, @NonNull LinearLayout llLike0,
      @NonNull LinearLayout llLike1, @NonNull LinearLayout llLike2, @NonNull TextView tvChange,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowDesc, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLike0, @NonNull TextView tvLike1, @NonNull TextView tvLike2,
      @NonNull TextView tvNickname, @NonNull TextView tvUserFans, @NonNull TextView tvUserFansNum,
      @NonNull TextView tvUserFollow, @NonNull TextView tvUserFollowNum) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.imgCreation0 = imgCreation0;
    this.imgCreation1 = imgCreation1;
    this.imgCreation2 = imgCreation2;
    this.imgCreationPlay0 = imgCreationPlay0;
    this.imgCreationPlay1 = imgCreationPlay1;
    this.imgCreationPlay2 = imgCreationPlay2;
    this.imgLike0 = imgLike0;
    this.imgLike1 = imgLike1;
    this.imgLike2 = imgLike2;
    this.line = line;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llLike0 = llLike0;
    this.llLike1 = llLike1;
    this.llLike2 = llLike2;
    this.tvChange = tvChange;
    this.tvFollow = tvFollow;
    this.tvFollowDesc = tvFollowDesc;
    this.tvIntroduce = tvIntroduce;
    this.tvLike0 = tvLike0;
    this.tvLike1 = tvLike1;
    this.tvLike2 = tvLike2;
    this.tvNickname = tvNickname;
    this.tvUserFans = tvUserFans;
    this.tvUserFansNum = tvUserFansNum;
    this.tvUserFollow = tvUserFollow;
    this.tvUserFollowNum = tvUserFollowNum;
  }

  /**
   * Returns the object bind received, with the return type narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FriendVideoEmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendVideoEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns the layout's own root, which bind needs; with true it would
    // return parent instead.
    View root = inflater.inflate(R.layout.friend_video_empty_follow, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field order. The labeled block lets any failed check jump past the return to
   * the throw, with id still holding the failing lookup. Each assignment from findChildViewById
   * carries an implicit cast, so a view of the wrong class throws ClassCastException instead.
   * Example: if img_cover is absent, clUserInfo and imgAvatar resolve, then id is R.id.img_cover
   * and the message names it.
   */
  @NonNull
  public static FriendVideoEmptyFollowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_user_info;
      RConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_creation0;
      ImageView imgCreation0 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreation0 == null) {
        break missingId;
      }

      id = R.id.img_creation1;
      ImageView imgCreation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreation1 == null) {
        break missingId;
      }

      id = R.id.img_creation2;
      ImageView imgCreation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreation2 == null) {
        break missingId;
      }

      id = R.id.img_creation_play0;
      ImageView imgCreationPlay0 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationPlay0 == null) {
        break missingId;
      }

      id = R.id.img_creation_play1;
      ImageView imgCreationPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationPlay1 == null) {
        break missingId;
      }

      id = R.id.img_creation_play2;
      ImageView imgCreationPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationPlay2 == null) {
        break missingId;
      }

      id = R.id.img_like0;
      ImageView imgLike0 = ViewBindings.findChildViewById(rootView, id);
      if (imgLike0 == null) {
        break missingId;
      }

      id = R.id.img_like1;
      ImageView imgLike1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLike1 == null) {
        break missingId;
      }

      id = R.id.img_like2;
      ImageView imgLike2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLike2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      ConstraintLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      ConstraintLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_like0;
      LinearLayout llLike0 = ViewBindings.findChildViewById(rootView, id);
      if (llLike0 == null) {
        break missingId;
      }

      id = R.id.ll_like1;
      LinearLayout llLike1 = ViewBindings.findChildViewById(rootView, id);
      if (llLike1 == null) {
        break missingId;
      }

      id = R.id.ll_like2;
      LinearLayout llLike2 = ViewBindings.findChildViewById(rootView, id);
      if (llLike2 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_desc;
      TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDesc == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like0;
      TextView tvLike0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLike0 == null) {
        break missingId;
      }

      id = R.id.tv_like1;
      TextView tvLike1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLike1 == null) {
        break missingId;
      }

      id = R.id.tv_like2;
      TextView tvLike2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLike2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      TextView tvUserFans = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = R.id.tv_user_fans_num;
      TextView tvUserFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFansNum == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      TextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_follow_num;
      TextView tvUserFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollowNum == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FriendVideoEmptyFollowBinding((ConstraintLayout) rootView, clUserInfo, imgAvatar,
          imgCover, imgCreation0, imgCreation1, imgCreation2, imgCreationPlay0, imgCreationPlay1,
          imgCreationPlay2, imgLike0, imgLike1, imgLike2, line, llFans, llFollow, llLike0, llLike1,
          llLike2, tvChange, tvFollow, tvFollowDesc, tvIntroduce, tvLike0, tvLike1, tvLike2,
          tvNickname, tvUserFans, tvUserFansNum, tvUserFollow, tvUserFollowNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // <package>:id/tv_nickname, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers see a NullPointerException carrying the missing
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
