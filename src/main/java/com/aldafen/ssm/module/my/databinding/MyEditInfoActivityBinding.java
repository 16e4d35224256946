/*
 * Wraps the inflated edit-info activity layout so callers get typed references to its rows, text
 * views and avatar views without calling findViewById themselves. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up every child by ID and stops at the first
 * one that is absent, reporting it by resource name; when all are present it passes them to the
 * private constructor. Every field is final and set once, so a binding stays tied to the single
 * view tree it was built from.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

/**
 * Holds one reference per ID-carrying child of the layout; the constructor is private and only
 * bind calls it, so inflate and bind are the only ways to obtain an instance.
 */
public final class MyEditInfoActivityBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and exposed through getRoot to satisfy
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ruffian RConstraintLayout; if the element under this ID is another class, the
   * lookup's assignment in bind fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Declared as the project's PorterDuffImageView, so the layout must supply that class or a
   * subclass under this ID.
   */
  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHeader;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under this ID would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imgTakeAvatar;

  /**
   * Eight LinearLayout rows are bound, and bind treats every one as required, so removing any of
   * them from the layout makes binding throw.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTakeAvatar;

  @NonNull
  public final AppCompatTextView tvUpdateCover;

  /**
   * Plain View references, so any View subclass under these IDs satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewAvatarMask;

  /**
   * The arguments arrive already checked as non-null by bind. Their order must match the call in
   * bind, because many adjacent parameters share a type and a swapped pair would still compile
   * while binding the wrong views.
   */
  private MyEditInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull PorterDuffImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull ImageView imgHeader, @NonNull AppCompatImageView imgTakeAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llId,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llSex, @NonNull TextView tvBirthday, @NonNull TextView tvId,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvTakeAvatar,
      @NonNull AppCompatTextView tvUpdateCover, @NonNull View vLine, @NonNull View viewAvatarMask) {
    // Fields are assigned straight from the parameters with no checks of their own.
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgHeader = imgHeader;
    this.imgTakeAvatar = imgTakeAvatar;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llId = llId;
    this.llIntroduce = llIntroduce;
    this.llLabel = llLabel;
    this.llLocation = llLocation;
    this.llNickname = llNickname;
    this.llSex = llSex;
    this.tvBirthday = tvBirthday;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTakeAvatar = tvTakeAvatar;
    this.tvUpdateCover = tvUpdateCover;
    this.vLine = vLine;
    this.viewAvatarMask = viewAvatarMask;
  }

  /**
   * Returns the same root instance passed in at construction. For a binding made by inflate, this
   * root is not attached anywhere unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any parent and the root
   * is left unattached.
   */
  @NonNull
  public static MyEditInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets LayoutInflater build the root's LayoutParams from that parent's type, even
   * though attachment is deferred.
   */
  @NonNull
  public static MyEditInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own top view
    // rather than parent, which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.my_edit_info_activity, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attachment, so if an ID is missing the exception leaves the view already
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it is a ConstraintLayout containing every
   * required ID.
   */
  @NonNull
  public static MyEditInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code,
    // with the failing ID still in id; only a complete run reaches the constructor.
    missingId: {
      // Each ID is stored in id before its lookup, so the exception names exactly the lookup that
      // returned null. Lookups run in field order, so only the first absent ID is reported; for
      // example, with both img_back and tv_sex absent, the message names img_back.
      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_take_avatar;
      AppCompatImageView imgTakeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTakeAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_take_avatar;
      TextView tvTakeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAvatar == null) {
        break missingId;
      }

      // Checked near the end, so its absence is reported only when every earlier ID is present.
      id = R.id.tv_update_cover;
      AppCompatTextView tvUpdateCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCover == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // After this last check all 25 child references are known non-null.
      id = R.id.view_avatar_mask;
      View viewAvatarMask = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarMask == null) {
        break missingId;
      }

      // The root is cast without a check; a top element of another type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new MyEditInfoActivityBinding((ConstraintLayout) rootView, clContent, clTitle,
          imgAvatar, imgBack, imgHeader, imgTakeAvatar, llAvatar, llBirthday, llId, llIntroduce,
          llLabel, llLocation, llNickname, llSex, tvBirthday, tvId, tvIntroduce, tvLabel,
          tvLocation, tvNickname, tvSex, tvTakeAvatar, tvUpdateCover, vLine, viewAvatarMask);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message shows a readable ID such as one ending in
    // id/cl_content rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling this failure must catch that type; a
    // partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
