/*
 * Binds the dislike-reason dialog layout, rooted in a ConstraintLayout, to typed fields. The
 * fields are a tag view, a reason EditText, a close ImageView, a confirm text, a RecyclerView
 * list, a length TextView and a title. inflate loads R.layout.common_dialog_dislike_reason and
 * passes its root to bind. bind finds the seven children by id in a fixed order and builds the
 * instance, or throws a NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonDialogDislikeReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View under the id dialogTag, so bind accepts any view class placed there.
   */
  @NonNull
  public final View dialogTag;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * Must be an AppCompatTextView in the layout; a plain TextView under my_select_confirm would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView mySelectConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind constructs instances, after checking all seven children for null.
   */
  private CommonDialogDislikeReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTag, @NonNull EditText edtReason, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView mySelectConfirm, @NonNull RecyclerView rvList,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.edtReason = edtReason;
    this.ivClose = ivClose;
    this.mySelectConfirm = mySelectConfirm;
    this.rvList = rvList;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDislikeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogDislikeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // searches the right hierarchy.
    View root = inflater.inflate(R.layout.common_dialog_dislike_reason, parent, false);
    // Adding the view by hand means a caller that asks to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDislikeReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup searches rootView's descendants; the first null breaks out of this block,
    // leaving id set to the missing view, so if both rv_list and tv_title were absent only rv_list
    // is reported.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.my_select_confirm;
      AppCompatTextView mySelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mySelectConfirm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new CommonDialogDislikeReasonBinding((ConstraintLayout) rootView, dialogTag, edtReason,
          ivClose, mySelectConfirm, rvList, tvLength, tvTitle);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
