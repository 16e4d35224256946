/*
 * Gives typed access to the ten child views of the activity_live_anchor_apply layout plus its
 * ConstraintLayout root. The inflate overloads build the layout and pass the root to bind. bind
 * resolves every child in a fixed order before creating the holder, so a returned instance never
 * has an unset field. The first missing ID aborts the whole bind with an exception.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.module.live.R;

public final class ActivityLiveAnchorApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's
   * outer element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReason;

  /**
   * A nested ConstraintLayout, separate from the root, found under the snake_case ID layout_apply.
   */
  @NonNull
  public final ConstraintLayout layoutApply;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvApplyReasonCount;

  /**
   * Resolved from the ID tv_apply_result_status; the field name is its camelCase form.
   */
  @NonNull
  public final TextView tvApplyResultStatus;

  @NonNull
  public final TextView tvSubtitleReason;

  @NonNull
  public final TextView tvSubtitleType;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as a plain View, so whatever widget carries the viewBg ID satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ActivityLiveAnchorApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etReason,
      @NonNull ConstraintLayout layoutApply, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvApplyReasonCount, @NonNull TextView tvApplyResultStatus,
      @NonNull TextView tvSubtitleReason, @NonNull TextView tvSubtitleType, @NonNull TextView tvType,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.layoutApply = layoutApply;
    this.titleBar = titleBar;
    this.tvApplyReasonCount = tvApplyReasonCount;
    this.tvApplyResultStatus = tvApplyResultStatus;
    this.tvSubtitleReason = tvSubtitleReason;
    this.tvSubtitleType = tvSubtitleType;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAnchorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAnchorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and only added afterward, and only if asked;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_live_anchor_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAnchorApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break from the block carries the ID that was not found.
    // The ten lookups run from btnSubmit to viewBg and stop at the first miss.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup returns whatever view has the ID, and assigning it to a Button local
      // casts it, so a view of another type there throws a ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      ConstraintLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApplyReasonCount;
      TextView tvApplyReasonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReasonCount == null) {
        break missingId;
      }

      id = R.id.tv_apply_result_status;
      TextView tvApplyResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResultStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitleReason;
      TextView tvSubtitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleReason == null) {
        break missingId;
      }

      id = R.id.tvSubtitleType;
      TextView tvSubtitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityLiveAnchorApplyBinding((ConstraintLayout) rootView, btnSubmit, etReason,
          layoutApply, titleBar, tvApplyReasonCount, tvApplyResultStatus, tvSubtitleReason,
          tvSubtitleType, tvType, viewBg);
    }
    // Converts the failed numeric ID to its full resource name, such as one ending in id/tvType
    // when that TextView is absent, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
