/*
 * Binds the views of dialog_exchange_layout to typed fields: a remark EditText, three images, an
 * RRelativeLayout, an address RecyclerView, three text views, two RTextViews and a plain View.
 * inflate creates the tree without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind then checks the twelve child ids one after another. The root must be a
 * ConstraintLayout, and it is returned by getRoot() and also stored as rlRoot. Every field of a
 * constructed binding is non-null, because bind throws before construction if any lookup returns
 * null.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogExchangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivExchangeBg;

  @NonNull
  public final ImageView ivExchangeCover;

  @NonNull
  public final RRelativeLayout rlExchange;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through one reference are
   * seen through the other.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvExchangeName;

  @NonNull
  public final TextView tvInputAddress;

  @NonNull
  public final RTextView tvPublish;

  @NonNull
  public final RTextView tvSsmcoin;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it. The
   * lookup for it accepts any view class that carries this id.
   */
  @NonNull
  public final View viewWhiteBg;

  /**
   * The constructor is private, so instances come only from bind. bind passes only non-null views,
   * all taken from the one tree it was given.
   */
  private DialogExchangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivBg, @NonNull ImageView ivExchangeBg,
      @NonNull ImageView ivExchangeCover, @NonNull RRelativeLayout rlExchange,
      @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rvAddress,
      @NonNull TextView tvAddAddress, @NonNull TextView tvExchangeName,
      @NonNull TextView tvInputAddress, @NonNull RTextView tvPublish, @NonNull RTextView tvSsmcoin,
      @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivBg = ivBg;
    this.ivExchangeBg = ivExchangeBg;
    this.ivExchangeCover = ivExchangeCover;
    this.rlExchange = rlExchange;
    this.rlRoot = rlRoot;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvExchangeName = tvExchangeName;
    this.tvInputAddress = tvInputAddress;
    this.tvPublish = tvPublish;
    this.tvSsmcoin = tvSsmcoin;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and attaching happens explicitly below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_remark;
      // The lookup searches below the root and returns a generically typed result. A view with
      // this id but of an unrelated class would fail with ClassCastException at this assignment
      // rather than with the missing-view error.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_exchange_bg;
      ImageView ivExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeBg == null) {
        break missingId;
      }

      id = R.id.iv_exchange_cover;
      ImageView ivExchangeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCover == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RRelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      // The root is cast here, between the fifth and sixth lookups. A wrong root type throws
      // ClassCastException only if et_remark through rl_exchange were all found.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_exchange_name;
      TextView tvExchangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeName == null) {
        break missingId;
      }

      id = R.id.tv_input_address;
      TextView tvInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAddress == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      RTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_ssmcoin;
      RTextView tvSsmcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmcoin == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      return new DialogExchangeLayoutBinding((ConstraintLayout) rootView, etRemark, ivBg,
          ivExchangeBg, ivExchangeCover, rlExchange, rlRoot, rvAddress, tvAddAddress,
          tvExchangeName, tvInputAddress, tvPublish, tvSsmcoin, viewWhiteBg);
    }
    // This line is reached only through a break, and id then holds the first failing id. For
    // example, with et_remark present and iv_bg absent, the message names iv_bg even if later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
