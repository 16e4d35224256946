/*
 * Gives typed access to the withdraw-type binding form: a title bar, account, name, ID-card and
 * bank fields, their LinearLayout rows, and a confirm TextView under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up thirteen child views in declaration order.
 * A null lookup breaks out of the labeled block, and the id that failed is reported in a
 * NullPointerException. Every field is therefore non-null on any instance that exists, whichever
 * rows the screen later shows or hides.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.my.R;
import com.hjq.bar.TitleBar;

/** Typed references to the views of my_bind_withdraw_type_activity. */
public final class MyBindWithdrawTypeActivityBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, and typed as LinearLayout to match the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final LinearLayout llBankPhone;

  @NonNull
  public final EditText etBankPhone;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind reaches this, with all thirteen views found.
   */
  private MyBindWithdrawTypeActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mySettingTitleBar, @NonNull TextView tvAccount, @NonNull EditText etAccount, @NonNull LinearLayout llPhone, @NonNull EditText etName, @NonNull EditText etIdCard, @NonNull LinearLayout llBank, @NonNull EditText etBankCard, @NonNull LinearLayout llBankName, @NonNull EditText etBankName, @NonNull LinearLayout llBankPhone, @NonNull EditText etBankPhone, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.mySettingTitleBar = mySettingTitleBar;
    this.tvAccount = tvAccount;
    this.etAccount = etAccount;
    this.llPhone = llPhone;
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.llBank = llBank;
    this.etBankCard = etBankCard;
    this.llBankName = llBankName;
    this.etBankName = etBankName;
    this.llBankPhone = llBankPhone;
    this.etBankPhone = etBankPhone;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind.
    return rootView;
  }

  @NonNull
  public static MyBindWithdrawTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBindWithdrawTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while attaching
    // stays under this method's control.
    View root = inflater.inflate(R.layout.my_bind_withdraw_type_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is only reached when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBindWithdrawTypeActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was missing.
    int id;
    // Leaving this block early skips the constructor and ends in the exception below.
    missingId: {
      id = R.id.my_setting_title_bar;
      // findChildViewById searches the descendants of rootView; a null result at any step ends the
      // lookups.
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      // The LinearLayout rows are looked up like the fields, so a layout without any of them fails
      // to bind.
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.ll_bank_phone;
      LinearLayout llBankPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBankPhone == null) {
        break missingId;
      }

      id = R.id.et_bank_phone;
      EditText etBankPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBankPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MyBindWithdrawTypeActivityBinding((LinearLayout) rootView, mySettingTitleBar, tvAccount, etAccount, llPhone, etName, etIdCard, llBank, etBankCard, llBankName, etBankName, llBankPhone, etBankPhone, tvSure);
    }
    // The full resource name makes the message point at the exact id; for example, a missing
    // et_bank_phone is reported as package:id/et_bank_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
