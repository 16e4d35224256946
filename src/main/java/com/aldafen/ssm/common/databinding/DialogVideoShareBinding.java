/*
 * Binds the dialog_video_share layout, whose root is a NestedScrollView, to typed fields. inflate
 * creates the tree, bind resolves seventeen required children by id in a fixed order, and the
 * private constructor stores them. The root itself fills both rootView and scrollView. If any
 * lookup returns null, bind stops at that view and throws with its resource name, so a returned
 * binding always has every field set.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.VideoSpeedSelectView;

public final class DialogVideoShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llOther;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Not looked up by id: bind fills it with the root cast to NestedScrollView, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VideoSpeedSelectView speedSelect;

  @NonNull
  public final AppCompatTextView tvClearScreen;

  @NonNull
  public final AppCompatTextView tvDanmuSetting;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDislike;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDanmuSetting;

  @NonNull
  public final View vDislike;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vReport;

  /**
   * Only bind calls this, after every lookup has succeeded, so all nineteen arguments are non-null
   * when they are stored.
   */
  private DialogVideoShareBinding(@NonNull NestedScrollView rootView, @NonNull View dialogTag,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llOther,
      @NonNull ConstraintLayout rlRoot, @NonNull NestedScrollView scrollView,
      @NonNull VideoSpeedSelectView speedSelect, @NonNull AppCompatTextView tvClearScreen,
      @NonNull AppCompatTextView tvDanmuSetting, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvDislike, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull View vDanmuSetting, @NonNull View vDislike,
      @NonNull View vEdit, @NonNull View vReport) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.ivClose = ivClose;
    this.llOther = llOther;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.speedSelect = speedSelect;
    this.tvClearScreen = tvClearScreen;
    this.tvDanmuSetting = tvDanmuSetting;
    this.tvDelete = tvDelete;
    this.tvDislike = tvDislike;
    this.tvEdit = tvEdit;
    this.tvReport = tvReport;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.vDanmuSetting = vDanmuSetting;
    this.vDislike = vDislike;
    this.vEdit = vEdit;
    this.vReport = vReport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into layout
    // parameters at inflate time. Use the three-argument form when a container's parameters are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes the root's layout
    // parameters, and attaching happens separately so the root still reaches bind.
    View root = inflater.inflate(R.layout.dialog_video_share, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order below decides which id is reported when several are missing. With
      // iv_close and tv_title both absent, the message names iv_close because it is checked first.
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_other;
      ConstraintLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, which searches the root's children
      // rather than the root itself. A root of another type fails here, before the remaining
      // lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.speed_select;
      VideoSpeedSelectView speedSelect = ViewBindings.findChildViewById(rootView, id);
      if (speedSelect == null) {
        break missingId;
      }

      id = R.id.tv_clear_screen;
      AppCompatTextView tvClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvClearScreen == null) {
        break missingId;
      }

      id = R.id.tv_danmu_setting;
      AppCompatTextView tvDanmuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuSetting == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      AppCompatTextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_danmu_setting;
      View vDanmuSetting = ViewBindings.findChildViewById(rootView, id);
      if (vDanmuSetting == null) {
        break missingId;
      }

      id = R.id.v_dislike;
      View vDislike = ViewBindings.findChildViewById(rootView, id);
      if (vDislike == null) {
        break missingId;
      }

      id = R.id.v_edit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.v_report;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      // Second cast of the same root. The earlier scrollView step has already shown it is a
      // NestedScrollView, so this cast cannot fail.
      return new DialogVideoShareBinding((NestedScrollView) rootView, dialogTag, ivClose, llOther,
          rlRoot, scrollView, speedSelect, tvClearScreen, tvDanmuSetting, tvDelete, tvDislike,
          tvEdit, tvReport, tvSpeed, tvTitle, vDanmuSetting, vDislike, vEdit, vReport);
    }
    // getResourceName gives the full package:type/entry name. If only v_report is absent, the
    // message ends in id/v_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
