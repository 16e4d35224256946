/*
 * Wraps the activity_setting_notice layout, whose root is a LinearLayout, exposing eleven
 * id-bearing descendants, including two REditText fields and a TitleBar, as typed final fields.
 * Either inflate method ends in bind, and bind may also be called directly on a root inflated
 * elsewhere. bind checks the ids in a fixed order and throws on the first one it cannot find,
 * naming it by resource name. Only when all are present does it call the private constructor, so a
 * constructed binding never has a null view.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.REditText;
import com.aldafen.ssm.module.home.R;

public final class ActivitySettingNoticeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other screens;
   * bind's cast fails with ClassCastException if the supplied view is of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clSlogo;

  @NonNull
  public final REditText etDesc;

  @NonNull
  public final REditText etName;

  @NonNull
  public final LinearLayout llGroupHoster;

  @NonNull
  public final AppCompatTextView myModifyNext;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; the constructor just
   * keeps the references.
   */
  private ActivitySettingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clSlogo,
      @NonNull REditText etDesc, @NonNull REditText etName, @NonNull LinearLayout llGroupHoster,
      @NonNull AppCompatTextView myModifyNext, @NonNull TitleBar titleBar,
      @NonNull TextView tvDesc, @NonNull TextView tvLength, @NonNull TextView tvNotice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clName = clName;
    this.clSlogo = clSlogo;
    this.etDesc = etDesc;
    this.etName = etName;
    this.llGroupHoster = llGroupHoster;
    this.myModifyNext = myModifyNext;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvLength = tvLength;
    this.tvNotice = tvNotice;
    this.viewLine = viewLine;
  }

  /**
   * Returns exactly the view passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not applied to any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root instead of parent; a
    // non-null parent still provides layout params, and the optional attach is done by addView.
    View root = inflater.inflate(R.layout.activity_setting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from activity_setting_notice; each of the eleven ids must
   * exist beneath it.
   */
  @NonNull
  public static ActivitySettingNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup returning null breaks out of this block with id still set, so the error path knows
    // which view was absent. Because checks run in order, if et_name and tv_desc are both missing,
    // et_name is the one reported.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_slogo;
      ConstraintLayout clSlogo = ViewBindings.findChildViewById(rootView, id);
      if (clSlogo == null) {
        break missingId;
      }

      id = R.id.et_desc;
      REditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      REditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_group_hoster;
      LinearLayout llGroupHoster = ViewBindings.findChildViewById(rootView, id);
      if (llGroupHoster == null) {
        break missingId;
      }

      id = R.id.my_modify_next;
      AppCompatTextView myModifyNext = ViewBindings.findChildViewById(rootView, id);
      if (myModifyNext == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have passed.
      return new ActivitySettingNoticeBinding((LinearLayout) rootView, clName, clSlogo, etDesc,
          etName, llGroupHoster, myModifyNext, titleBar, tvDesc, tvLength, tvNotice, viewLine);
    }
    // getResourceName yields the package:type/entry string, e.g. a message ending in id/view_line
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
