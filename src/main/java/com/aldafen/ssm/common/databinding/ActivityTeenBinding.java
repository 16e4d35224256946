/*
 * View binding for the teen-mode layout. inflate builds the view tree, and bind finds the
 * agreement image, the inner LinearLayout, the title bar and two text views by id under a
 * LinearLayout root. They are held in final fields. If any is missing, bind throws
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.R;

public final class ActivityTeenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final LinearLayout llTeen;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvTeen;

  private ActivityTeenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAgreement,
      @NonNull LinearLayout llTeen, @NonNull TitleBar titlebar, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvTeen) {
    this.rootView = rootView;
    this.imgAgreement = imgAgreement;
    this.llTeen = llTeen;
    this.titlebar = titlebar;
    this.tvAgreement = tvAgreement;
    this.tvTeen = tvTeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches the root manually only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_teen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view for the
    // message below.
    missingId: {
      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.ll_teen;
      LinearLayout llTeen = ViewBindings.findChildViewById(rootView, id);
      if (llTeen == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_teen;
      AppCompatTextView tvTeen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type would throw ClassCastException here.
      return new ActivityTeenBinding((LinearLayout) rootView, imgAgreement, llTeen, titlebar,
          tvAgreement, tvTeen);
    }
    // Looks up the resource name of the missing id so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
