/*
 * Binds the personal-info editing screen to typed fields: three edit fields with their length and
 * tip labels, their containers, a title bar and a confirm label. inflate produces the root view
 * and hands it to bind. bind resolves each child by id in field order and throws, naming the first
 * one that is absent. llRoot is never looked up because it is the root view itself, so llRoot and
 * getRoot() return the same object.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.my.R;

public final class MyModifyPersonalInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clIntroduce;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSsmId;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSsmId;

  @NonNull
  public final View line;

  /**
   * Holds the same object as rootView; bind sets it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIntroduceLen;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvSsmIdLen;

  @NonNull
  public final TextView tvSsmIdTips;

  @NonNull
  public final TextView tvTips;

  private MyModifyPersonalInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clIntroduce, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clSsmId, @NonNull EditText etIntroduce,
      @NonNull EditText etNickname, @NonNull EditText etSsmId, @NonNull View line,
      @NonNull ConstraintLayout llRoot, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvIntroduceLen, @NonNull TextView tvLen, @NonNull TextView tvSsmIdLen,
      @NonNull TextView tvSsmIdTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clIntroduce = clIntroduce;
    this.clNickname = clNickname;
    this.clSsmId = clSsmId;
    this.etIntroduce = etIntroduce;
    this.etNickname = etNickname;
    this.etSsmId = etSsmId;
    this.line = line;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvIntroduceLen = tvIntroduceLen;
    this.tvLen = tvLen;
    this.tvSsmIdLen = tvSsmIdLen;
    this.tvSsmIdTips = tvSsmIdTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModifyPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent-derived layout params;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModifyPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from it
    // and still return the inflated root. The manual addView below therefore needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_modify_personal_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModifyPersonalInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it on the view that failed. For example, if
    // title_bar is missing, the seven earlier lookups have already succeeded, and the exception
    // reports title_bar, not an earlier id.
    missingId: {
      id = R.id.cl_introduce;
      RConstraintLayout clIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clIntroduce == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_ssm_id;
      ConstraintLayout clSsmId = ViewBindings.findChildViewById(rootView, id);
      if (clSsmId == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_ssm_id;
      EditText etSsmId = ViewBindings.findChildViewById(rootView, id);
      if (etSsmId == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById searches
      // only below rootView and could never return the root itself. This cast runs after the first
      // seven lookups, so a root that is not a ConstraintLayout throws a ClassCastException here
      // even though those views were found.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_introduce_len;
      TextView tvIntroduceLen = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLen == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tv_ssm_id_len;
      TextView tvSsmIdLen = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmIdLen == null) {
        break missingId;
      }

      id = R.id.tv_ssm_id_tips;
      TextView tvSsmIdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmIdTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. This cast cannot fail, because
      // the same cast already succeeded for llRoot.
      return new MyModifyPersonalInfoActivityBinding((ConstraintLayout) rootView, clIntroduce,
          clNickname, clSsmId, etIntroduce, etNickname, etSsmId, line, llRoot, titleBar, tvConfirm,
          tvIntroduceLen, tvLen, tvSsmIdLen, tvSsmIdTips, tvTips);
    }
    // Converts the id left by the failed lookup into its full resource name, so the exception
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
