/*
 * Binds the views of the message_item_customer_msg_video layout, including the rc_sight_* group,
 * compressVideoBar and rcMessage, to typed final fields. inflate creates the view tree and hands
 * its root to bind. bind resolves twenty-one children by id in a fixed order and reuses the root
 * as rcClContent. The first absent child stops binding with a NullPointerException carrying its
 * resource name. Otherwise the private constructor only stores the views, and the instance holds
 * no other state.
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

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.ui.ChatFixedImageView;
import com.aldafen.ssm.module.message.R;

import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

/**
 * Instances exist only through bind, since the constructor is private, and each instance wraps one
 * inflated view tree.
 */
public final class MessageItemCustomerMsgVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind stores this same object in rcClContent too, so both names point
   * to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar compressVideoBar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not resolved by id: it is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final PorterShapeImageView rcLeftPortrait;

  /**
   * Typed as RCMessageFrameLayout, so the view with id rc_message must be of that class or a
   * subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RCMessageFrameLayout rcMessage;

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
  public final TextView rcSightDuration;

  @NonNull
  public final CircleProgressView rcSightProgress;

  @NonNull
  public final RImageView rcSightSource;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final ChatFixedImageView rcSightThumb;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  /**
   * Declared as plain View, so any view class with this id is accepted and the lookup cannot fail
   * on type.
   */
  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ImageView rcWarning;

  /**
   * Assigns each argument and nothing more. Presence of every view is established by bind before
   * this call.
   */
  private MessageItemCustomerMsgVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar compressVideoBar, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout rcClContent, @NonNull FrameLayout rcContent,
      @NonNull LinearLayout rcLayout, @NonNull PorterShapeImageView rcLeftPortrait,
      @NonNull RCMessageFrameLayout rcMessage, @NonNull ProgressBar rcProgress,
      @NonNull ImageView rcReadReceipt, @NonNull TextView rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull PorterShapeImageView rcRightPortrait,
      @NonNull ImageView rcSelected, @NonNull TextView rcSightDuration,
      @NonNull CircleProgressView rcSightProgress, @NonNull RImageView rcSightSource,
      @NonNull ImageView rcSightTag, @NonNull ChatFixedImageView rcSightThumb,
      @NonNull TextView rcTime, @NonNull TextView rcTitle, @NonNull View rcVEdit,
      @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.compressVideoBar = compressVideoBar;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcMessage = rcMessage;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcSightDuration = rcSightDuration;
    this.rcSightProgress = rcSightProgress;
    this.rcSightSource = rcSightSource;
    this.rcSightTag = rcSightTag;
    this.rcSightThumb = rcSightThumb;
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
  public static MessageItemCustomerMsgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root detached and with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCustomerMsgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root and not the parent, which bind needs. Attaching is
    // done on the next lines instead.
    View root = inflater.inflate(R.layout.message_item_customer_msg_video, parent, false);
    // attachToParent true requires a non-null parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCustomerMsgVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed.
    // compressVideoBar is checked first, so a layout lacking it fails at once. A layout lacking
    // only rc_time passes seventeen checks and reports rc_time at the eighteenth.
    missingId: {
      id = R.id.compressVideoBar;
      // findChildViewById searches below rootView, and the result is assigned to the declared
      // type, so a same-id view of another class raises ClassCastException rather than yielding
      // null.
      ProgressBar compressVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (compressVideoBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout. This happens after
      // compressVideoBar and ll_content have been checked but before the other lookups.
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

      id = R.id.rc_message;
      RCMessageFrameLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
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

      id = R.id.rc_sight_duration;
      TextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.rc_sight_progress;
      // The view with id rc_sight_progress must be a CircleProgressView, for the same
      // typed-assignment reason as the other lookups.
      CircleProgressView rcSightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_source;
      RImageView rcSightSource = ViewBindings.findChildViewById(rootView, id);
      if (rcSightSource == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ChatFixedImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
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

      // Reached only when all twenty-one lookups returned non-null. The root is cast once more for
      // the rootView argument.
      return new MessageItemCustomerMsgVideoBinding((ConstraintLayout) rootView, compressVideoBar,
          llContent, rcClContent, rcContent, rcLayout, rcLeftPortrait, rcMessage, rcProgress,
          rcReadReceipt, rcReadReceiptRequest, rcReadReceiptStatus, rcRightPortrait, rcSelected,
          rcSightDuration, rcSightProgress, rcSightSource, rcSightTag, rcSightThumb, rcTime,
          rcTitle, rcVEdit, rcWarning);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // id readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch. A layout missing a view fails here at bind
    // time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
