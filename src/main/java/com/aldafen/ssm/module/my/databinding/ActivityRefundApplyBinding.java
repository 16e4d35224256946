/*
 * Holds typed references to the views of the activity_refund_apply layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves all 39 child ids one by one and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Every field is final and set once there, so a
 * returned binding never holds a null view. If any id is absent under the root, bind stops at that
 * id and throws a NullPointerException naming its resource, so no partial binding is ever
 * returned.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

/**
 * 退款申请页面
 */
public final class ActivityRefundApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout before storing it here, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the view that bind found under the id with the matching name, for
   * example cbAgree under R.id.cb_agree and titleBar under R.id.titleBar. None can be null once
   * the binding exists.
   */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * etAmount through etReason are EditText views looked up under et_ ids. tvAmount, tvIdNum and
   * the like are separate TextView views under tv_ ids, so reading or setting one does not affect
   * the other.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imgCertificateExample;

  @NonNull
  public final ImageView imgRechargeExample;

  /**
   * The five LinearLayout fields are found under ll_ ids. As with every field, the declared type
   * must match the layout's view class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llIdNum;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llReason;

  /**
   * rvCertificate and rvRecharge are only found here, and nothing in this class configures them,
   * so any adapter or layout manager must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvCertificate;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreeDesc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCertificate;

  /**
   * tvCertificateDesc0 to tvCertificateDesc3 and tvRechargeDesc0 to tvRechargeDesc2 are numbered
   * TextView fields. The certificate set has four and the recharge set three, the same counts as
   * the vCertificateDesc and vRechargeDesc View fields further down.
   */
  @NonNull
  public final TextView tvCertificateDesc0;

  @NonNull
  public final TextView tvCertificateDesc1;

  @NonNull
  public final TextView tvCertificateDesc2;

  @NonNull
  public final TextView tvCertificateDesc3;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeDesc0;

  @NonNull
  public final TextView tvRechargeDesc1;

  @NonNull
  public final TextView tvRechargeDesc2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The vCertificateDesc and vRechargeDesc fields are typed only as plain View. bind therefore
   * accepts any view class under those ids, and callers get no widget-specific methods without a
   * cast.
   */
  @NonNull
  public final View vCertificateDesc0;

  @NonNull
  public final View vCertificateDesc1;

  @NonNull
  public final View vCertificateDesc2;

  @NonNull
  public final View vCertificateDesc3;

  @NonNull
  public final View vRechargeDesc0;

  @NonNull
  public final View vRechargeDesc1;

  @NonNull
  public final View vRechargeDesc2;

  /**
   * Private, so instances come only from bind, which has already checked every view. The
   * parameters are in the same order as the arguments at the single call in bind, so adding or
   * removing a view means changing the field, this list, the assignments and that call together.
   */
  private ActivityRefundApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull EditText etAmount, @NonNull EditText etIdNum,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etReason,
      @NonNull ImageView imgCertificateExample, @NonNull ImageView imgRechargeExample,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llIdNum, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llName, @NonNull LinearLayout llReason,
      @NonNull RecyclerView rvCertificate, @NonNull RecyclerView rvRecharge,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreeDesc, @NonNull TextView tvAmount,
      @NonNull TextView tvCertificate, @NonNull TextView tvCertificateDesc0,
      @NonNull TextView tvCertificateDesc1, @NonNull TextView tvCertificateDesc2,
      @NonNull TextView tvCertificateDesc3, @NonNull TextView tvIdNum, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeDesc0, @NonNull TextView tvRechargeDesc1,
      @NonNull TextView tvRechargeDesc2, @NonNull TextView tvSubmit,
      @NonNull View vCertificateDesc0, @NonNull View vCertificateDesc1,
      @NonNull View vCertificateDesc2, @NonNull View vCertificateDesc3,
      @NonNull View vRechargeDesc0, @NonNull View vRechargeDesc1, @NonNull View vRechargeDesc2) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etAmount = etAmount;
    this.etIdNum = etIdNum;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etReason = etReason;
    this.imgCertificateExample = imgCertificateExample;
    this.imgRechargeExample = imgRechargeExample;
    this.llAmount = llAmount;
    this.llIdNum = llIdNum;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llReason = llReason;
    this.rvCertificate = rvCertificate;
    this.rvRecharge = rvRecharge;
    this.titleBar = titleBar;
    this.tvAgreeDesc = tvAgreeDesc;
    this.tvAmount = tvAmount;
    this.tvCertificate = tvCertificate;
    this.tvCertificateDesc0 = tvCertificateDesc0;
    this.tvCertificateDesc1 = tvCertificateDesc1;
    this.tvCertificateDesc2 = tvCertificateDesc2;
    this.tvCertificateDesc3 = tvCertificateDesc3;
    this.tvIdNum = tvIdNum;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRecharge = tvRecharge;
    this.tvRechargeDesc0 = tvRechargeDesc0;
    this.tvRechargeDesc1 = tvRechargeDesc1;
    this.tvRechargeDesc2 = tvRechargeDesc2;
    this.tvSubmit = tvSubmit;
    this.vCertificateDesc0 = vCertificateDesc0;
    this.vCertificateDesc1 = vCertificateDesc1;
    this.vCertificateDesc2 = vCertificateDesc2;
    this.vCertificateDesc3 = vCertificateDesc3;
    this.vRechargeDesc0 = vRechargeDesc0;
    this.vRechargeDesc1 = vRechargeDesc1;
    this.vRechargeDesc2 = vRechargeDesc2;
  }

  /**
   * Returns the same root instance stored at construction. The narrower ConstraintLayout return
   * type is allowed because it overrides ViewBinding.getRoot, which returns View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout, attaches it to parent only on request, and only then runs the lookups in
   * bind.
   */
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater then returns the layout's own root
    // rather than parent, which is the view bind needs to cast, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_refund_apply, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 39 ids under rootView in a fixed order and builds the binding only when every one
   * is found. It works on any already-inflated view, as long as that view is a ConstraintLayout
   * containing all the ids.
   */
  @NonNull
  public static ActivityRefundApplyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that just failed. For example, if et_mobile is absent, the first four
    // lookups succeed, id is R.id.et_mobile when the break happens, and the message names that
    // resource.
    int id;
    // break missingId leaves the whole block, skipping the constructor call and falling through to
    // the throw below. The block cannot complete normally because it ends with return.
    missingId: {
      id = R.id.cb_agree;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic return type lets the result be assigned as CheckBox without an explicit cast.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.img_certificate_example;
      ImageView imgCertificateExample = ViewBindings.findChildViewById(rootView, id);
      if (imgCertificateExample == null) {
        break missingId;
      }

      id = R.id.img_recharge_example;
      ImageView imgRechargeExample = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeExample == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_id_num;
      LinearLayout llIdNum = ViewBindings.findChildViewById(rootView, id);
      if (llIdNum == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.rv_certificate;
      RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      // This id is written in camel case as titleBar, unlike the snake_case ids around it, and the
      // field name follows it as is.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agree_desc;
      TextView tvAgreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_certificate_desc0;
      TextView tvCertificateDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc0 == null) {
        break missingId;
      }

      id = R.id.tv_certificate_desc1;
      TextView tvCertificateDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_certificate_desc2;
      TextView tvCertificateDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_certificate_desc3;
      TextView tvCertificateDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc0;
      TextView tvRechargeDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc0 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc1;
      TextView tvRechargeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc2;
      TextView tvRechargeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_certificate_desc0;
      View vCertificateDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (vCertificateDesc0 == null) {
        break missingId;
      }

      id = R.id.v_certificate_desc1;
      View vCertificateDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (vCertificateDesc1 == null) {
        break missingId;
      }

      id = R.id.v_certificate_desc2;
      View vCertificateDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (vCertificateDesc2 == null) {
        break missingId;
      }

      id = R.id.v_certificate_desc3;
      View vCertificateDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (vCertificateDesc3 == null) {
        break missingId;
      }

      id = R.id.v_recharge_desc0;
      View vRechargeDesc0 = ViewBindings.findChildViewById(rootView, id);
      if (vRechargeDesc0 == null) {
        break missingId;
      }

      id = R.id.v_recharge_desc1;
      View vRechargeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (vRechargeDesc1 == null) {
        break missingId;
      }

      id = R.id.v_recharge_desc2;
      View vRechargeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (vRechargeDesc2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups pass, so a missing id is reported
      // before a wrong root type would be.
      return new ActivityRefundApplyBinding((ConstraintLayout) rootView, cbAgree, etAmount, etIdNum,
          etMobile, etName, etReason, imgCertificateExample, imgRechargeExample, llAmount, llIdNum,
          llMobile, llName, llReason, rvCertificate, rvRecharge, titleBar, tvAgreeDesc, tvAmount,
          tvCertificate, tvCertificateDesc0, tvCertificateDesc1, tvCertificateDesc2,
          tvCertificateDesc3, tvIdNum, tvMobile, tvName, tvReason, tvRecharge, tvRechargeDesc0,
          tvRechargeDesc1, tvRechargeDesc2, tvSubmit, vCertificateDesc0, vCertificateDesc1,
          vCertificateDesc2, vCertificateDesc3, vRechargeDesc0, vRechargeDesc1, vRechargeDesc2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the id named, instead of leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
