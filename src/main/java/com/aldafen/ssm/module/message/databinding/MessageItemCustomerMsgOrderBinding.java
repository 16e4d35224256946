/*
 * Binds the views of the message_item_customer_msg_order layout to typed final fields for a caller
 * that inflates the layout or already holds its root. inflate builds the view tree and passes its
 * root to bind. bind resolves fourteen children by id and treats the root itself as rcClContent. A
 * missing child ends binding with a NullPointerException that names it, and otherwise the private
 * constructor just stores the views. The fields are final, so an instance keeps the same views for
 * its whole life.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.message.R;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

/**
 * Cannot be constructed directly; bind is the only path to an instance, and it checks every view
 * first.
 */
public final class MessageItemCustomerMsgOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores the same object in rcClContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as the root, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final PorterShapeImageView rcLeftPortrait;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final PorterShapeImageView rcRightPortrait;

  @NonNull
  public final ImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ImageView rcWarning;

  /**
   * Only assigns fields, so every non-null guarantee comes from the checks in bind.
   */
  private MessageItemCustomerMsgOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout rcClContent,
      @NonNull FrameLayout rcContent, @NonNull LinearLayout rcLayout,
      @NonNull PorterShapeImageView rcLeftPortrait, @NonNull ProgressBar rcProgress,
      @NonNull ImageView rcReadReceipt, @NonNull TextView rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull PorterShapeImageView rcRightPortrait,
      @NonNull ImageView rcSelected, @NonNull TextView rcTime, @NonNull TextView rcTitle,
      @NonNull View rcVEdit, @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcVEdit = rcVEdit;
    this.rcWarning = rcWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCustomerMsgOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCustomerMsgOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the new root and not the parent. Attaching, if
    // wanted, is done by addView afterwards.
    View root = inflater.inflate(R.layout.message_item_customer_msg_order, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCustomerMsgOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup means a break leaves the failing id in it. For example, a
    // layout lacking rc_title passes the first eleven checks and breaks at the twelfth, reporting
    // rc_title.
    missingId: {
      id = R.id.ll_content;
      // The lookup searches below rootView, and its result is assigned to the declared type, so a
      // same-id view of another class throws ClassCastException instead of returning null.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after only
      // ll_content has been checked.
      ConstraintLayout rcClContent = (ConstraintLayout) rootView;

      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      PorterShapeImageView rcLeftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right_portrait;
      PorterShapeImageView rcRightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcRightPortrait == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      ImageView rcSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_v_edit;
      View rcVEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcVEdit == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again for the rootView
      // argument.
      return new MessageItemCustomerMsgOrderBinding((ConstraintLayout) rootView, llContent,
          rcClContent, rcContent, rcLayout, rcLeftPortrait, rcProgress, rcReadReceipt,
          rcReadReceiptRequest, rcReadReceiptStatus, rcRightPortrait, rcSelected, rcTime, rcTitle,
          rcVEdit, rcWarning);
    }
    // getResourceName yields the full package:type/entry name, so the error names the id readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch. A broken layout fails at bind time rather
    // than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
