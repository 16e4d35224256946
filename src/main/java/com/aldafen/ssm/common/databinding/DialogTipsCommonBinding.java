package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * A view binding class for the dialog_tips_common.xml layout file.
 */
public final class DialogTipsCommonBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button for confirming an action.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * The ImageView for the close button.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The TextView for displaying the content.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The TextView for displaying a title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private DialogTipsCommonBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogTipsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent params to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogTipsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and addView
    // below attaches the view.
    View root = inflater.inflate(R.layout.dialog_tips_common, parent, false);
    // A true attachToRoot with a null parent makes addView throw a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogTipsCommonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on break it names the first missing view in this order:
    // btnConfirm, ivClose, tvContent, tvTitle.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException below.
      return new DialogTipsCommonBinding((LinearLayout) rootView, btnConfirm, ivClose, tvContent,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
