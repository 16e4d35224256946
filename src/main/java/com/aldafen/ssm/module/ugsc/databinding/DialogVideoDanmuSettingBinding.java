/*
 * Binds the views of the dialog_video_danmu_setting layout, rooted at a ConstraintLayout, into
 * public final fields so callers can reach the switch, seek bars, text views and image views
 * without their own lookups. Both inflate overloads inflate the layout and hand it to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up eighteen child ids in a
 * fixed order and stops at the first absent one, throwing with its resource name. Otherwise it
 * builds the instance through the private constructor. The root is reachable both through getRoot
 * and through the rlRoot field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoDanmuSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the same instance is also published as rlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final MaterialSwitch danmuSwitch;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Each of the four dot image views is a separate field, resolved in bind by its own id rather
   * than by position.
   */
  @NonNull
  public final ImageView imgDot0;

  @NonNull
  public final ImageView imgDot1;

  @NonNull
  public final ImageView imgDot2;

  @NonNull
  public final ImageView imgDot3;

  @NonNull
  public final LinearLayout llDot;

  /**
   * Same object as rootView. bind takes it from the root itself rather than from an id lookup, so
   * no missing-id check covers it.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final AppCompatSeekBar sbAlpha;

  @NonNull
  public final AppCompatSeekBar sbLineNum;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final RTextView tvBgBottom;

  @NonNull
  public final AppCompatTextView tvDanmuSwitch;

  @NonNull
  public final TextView tvDanmuTitle;

  @NonNull
  public final TextView tvLineNum;

  @NonNull
  public final TextView tvLineNumValue;

  /**
   * Takes every view already resolved and only stores them, so all null and type checks must
   * happen in bind before this is called.
   */
  private DialogVideoDanmuSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull MaterialSwitch danmuSwitch,
      @NonNull View dialogTag, @NonNull AppCompatImageView imgClose, @NonNull ImageView imgDot0,
      @NonNull ImageView imgDot1, @NonNull ImageView imgDot2, @NonNull ImageView imgDot3,
      @NonNull LinearLayout llDot, @NonNull ConstraintLayout rlRoot,
      @NonNull AppCompatSeekBar sbAlpha, @NonNull AppCompatSeekBar sbLineNum,
      @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue, @NonNull RTextView tvBgBottom,
      @NonNull AppCompatTextView tvDanmuSwitch, @NonNull TextView tvDanmuTitle,
      @NonNull TextView tvLineNum, @NonNull TextView tvLineNumValue) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.danmuSwitch = danmuSwitch;
    this.dialogTag = dialogTag;
    this.imgClose = imgClose;
    this.imgDot0 = imgDot0;
    this.imgDot1 = imgDot1;
    this.imgDot2 = imgDot2;
    this.imgDot3 = imgDot3;
    this.llDot = llDot;
    this.rlRoot = rlRoot;
    this.sbAlpha = sbAlpha;
    this.sbLineNum = sbLineNum;
    this.tvAlpha = tvAlpha;
    this.tvAlphaValue = tvAlphaValue;
    this.tvBgBottom = tvBgBottom;
    this.tvDanmuSwitch = tvDanmuSwitch;
    this.tvDanmuTitle = tvDanmuTitle;
    this.tvLineNum = tvLineNum;
    this.tvLineNumValue = tvLineNumValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDanmuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDanmuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but the view is not
    // attached here. The following step adds it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_video_danmu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDanmuSettingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path can name exactly the view that was not found.
    int id;
    // A break from this labeled block skips construction and reaches the throw. Because lookups
    // run top to bottom, with both sb_alpha and tv_line_num missing only sb_alpha is reported.
    missingId: {
      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.danmu_switch;
      MaterialSwitch danmuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (danmuSwitch == null) {
        break missingId;
      }

      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_dot0;
      ImageView imgDot0 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot0 == null) {
        break missingId;
      }

      id = R.id.img_dot1;
      ImageView imgDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot1 == null) {
        break missingId;
      }

      id = R.id.img_dot2;
      ImageView imgDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot2 == null) {
        break missingId;
      }

      id = R.id.img_dot3;
      ImageView imgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot3 == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      // The root itself becomes rlRoot with no id lookup, placed between ll_dot and sb_alpha in
      // the sequence. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.sb_alpha;
      AppCompatSeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sb_line_num;
      AppCompatSeekBar sbLineNum = ViewBindings.findChildViewById(rootView, id);
      if (sbLineNum == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_alpha_value;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = R.id.tv_bg_bottom;
      RTextView tvBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBgBottom == null) {
        break missingId;
      }

      id = R.id.tv_danmu_switch;
      AppCompatTextView tvDanmuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuSwitch == null) {
        break missingId;
      }

      id = R.id.tv_danmu_title;
      TextView tvDanmuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_num;
      TextView tvLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNum == null) {
        break missingId;
      }

      id = R.id.tv_line_num_value;
      TextView tvLineNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNumValue == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; rootView and rlRoot are passed
      // as the same object.
      return new DialogVideoDanmuSettingBinding((ConstraintLayout) rootView, clDetail, danmuSwitch,
          dialogTag, imgClose, imgDot0, imgDot1, imgDot2, imgDot3, llDot, rlRoot, sbAlpha,
          sbLineNum, tvAlpha, tvAlphaValue, tvBgBottom, tvDanmuSwitch, tvDanmuTitle, tvLineNum,
          tvLineNumValue);
    }
    // Converts the id left by the last lookup into its full resource name for the exception
    // message. The NullPointerException type signals that a required view came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
