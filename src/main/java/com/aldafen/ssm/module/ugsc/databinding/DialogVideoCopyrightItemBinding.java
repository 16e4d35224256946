/*
 * Holds direct references to the views of the dialog_video_copyright_item layout so callers can
 * reach them without their own id lookups. The two inflate overloads inflate that layout and pass
 * the result to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * seventeen child ids in a fixed order and throws with the resource name of the first one that is
 * absent. Only when all of them are found does it build an instance through the private
 * constructor. getRoot returns the top ConstraintLayout.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoCopyrightItemBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot, while
   * the child views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthor;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ImageView imgDelMark;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeYear;

  @NonNull
  public final View vDot;

  @NonNull
  public final ImageView vLine0;

  @NonNull
  public final ImageView vLine1;

  /**
   * Private, so instances come only from bind, which has already found every view before this
   * runs; the constructor itself only stores the references and checks nothing.
   */
  private DialogVideoCopyrightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthor, @NonNull ConstraintLayout clDate,
      @NonNull ImageView imgDelMark, @NonNull PorterDuffImageView ivAvatar,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivPreview, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorMark, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTemp, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeYear, @NonNull View vDot, @NonNull ImageView vLine0,
      @NonNull ImageView vLine1) {
    this.rootView = rootView;
    this.clAuthor = clAuthor;
    this.clDate = clDate;
    this.imgDelMark = imgDelMark;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.tvAuthor = tvAuthor;
    this.tvAuthorMark = tvAuthorMark;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
    this.tvTemp = tvTemp;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeYear = tvTimeYear;
    this.vDot = vDot;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and does not attach the result.
   */
  @NonNull
  public static DialogVideoCopyrightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCopyrightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // adding the view. The addView below does the attaching separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_copyright_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCopyrightItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the construction below and reaches the throw.
    // Because the lookups run in the order shown, only the first absent id is reported; with both
    // cl_date and tv_name missing, the message names cl_date.
    missingId: {
      id = R.id.cl_author;
      ConstraintLayout clAuthor = ViewBindings.findChildViewById(rootView, id);
      if (clAuthor == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.img_del_mark;
      ImageView imgDelMark = ViewBindings.findChildViewById(rootView, id);
      if (imgDelMark == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_mark;
      TextView tvAuthorMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMark == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_line0;
      ImageView vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      ImageView vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type fails
      // here with a ClassCastException rather than with the missing-id message.
      return new DialogVideoCopyrightItemBinding((ConstraintLayout) rootView, clAuthor, clDate,
          imgDelMark, ivAvatar, ivPlay, ivPreview, tvAuthor, tvAuthorMark, tvDesc, tvName,
          tvPublishTime, tvTemp, tvTimeDay, tvTimeYear, vDot, vLine0, vLine1);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
