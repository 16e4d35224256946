/*
 * Binds the dialog_buy_video_layout layout to a binding whose root is an RLinearLayout and which
 * has six required children. inflate creates the tree and calls bind on its root. Alternatively,
 * bind can be called on an existing tree. bind resolves the children by ID in a fixed order and
 * constructs the object only when all six are present. If not, it throws a NullPointerException
 * with the first missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogBuyVideoLayoutBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, which is also the return type of getRoot. The root passed to bind must
   * therefore be of that class.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBuyVideoLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llPay, @NonNull RecyclerView rvBuy,
      @NonNull TextView tvPay, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llPay = llPay;
    this.rvBuy = rvBuy;
    this.tvPay = tvPay;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root. A supplied parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_buy_video_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the failing view's ID. If ll_pay
    // and tv_title are both missing, ll_pay is reported because it is checked first.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children are non-null here. The cast throws ClassCastException if the root is not
      // an RLinearLayout.
      return new DialogBuyVideoLayoutBinding((RLinearLayout) rootView, ivDialogClose, llPay, rvBuy,
          tvPay, tvSubtitle, tvTitle);
    }
    // Only a break reaches this line. It converts id to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
