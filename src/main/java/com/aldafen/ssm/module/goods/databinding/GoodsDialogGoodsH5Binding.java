/*
 * Binds the goods H5 dialog's layout: inflate builds the tree and hands its root to bind, which
 * finds the title text, the close icon and the BrowserView by id and keeps them with the
 * ConstraintLayout root. If any of the three is missing, bind throws at once, so callers never get
 * a half-filled binding.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.aldafen.ssm.common.ui.webview.BrowserView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;

public final class GoodsDialogGoodsH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BrowserView webView;

  private GoodsDialogGoodsH5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogGoodsH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogGoodsH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, supplies the layout params, and addView
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_dialog_goods_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogGoodsH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, close icon, web view; id holds the one being tried, so the first
      // missing view is the one named in the exception.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webView;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new GoodsDialogGoodsH5Binding((ConstraintLayout) rootView, tvTitle, ivClose, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g.
    // the webView entry when only the web view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
