/*
 * Holds the views of the common_bottom_dialog_h5 layout: a title text and a BrowserView that shows
 * the page. inflate and bind both lead to bind, which resolves the title and then the browser
 * view. It returns a holder only if both are found; otherwise it throws, naming the missing id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.webview.BrowserView;

public final class CommonBottomDialogH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BrowserView webView;

  private CommonBottomDialogH5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomDialogH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomDialogH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request, so parent supplies layout params; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.common_bottom_dialog_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomDialogH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup casts to BrowserView, so a view of another class under web_view fails at this
      // assignment.
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the other bindings here, this layout's root is a LinearLayout, and a root of
      // another type fails this cast.
      return new CommonBottomDialogH5Binding((LinearLayout) rootView, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
