/*
 * Binds the views of the together_header_circle_detail layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up each required child by id and fails fast
 * when one is absent. The root must be a ConstraintLayout, since bind casts it before building the
 * holder. Callers read the children through the public final fields.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.module.together.R;

public final class TogetherHeaderCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentTop;

  @NonNull
  public final Banner imageBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndex;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvImageBannerSize;

  private TogetherHeaderCircleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View commentTop, @NonNull Banner imageBanner, @NonNull AppCompatTextView tvBannerIndex, @NonNull ExpandableTextView tvContent, @NonNull AppCompatTextView tvImageBannerSize) {
    this.rootView = rootView;
    this.commentTop = commentTop;
    this.imageBanner = imageBanner;
    this.tvBannerIndex = tvBannerIndex;
    this.tvContent = tvContent;
    this.tvImageBannerSize = tvImageBannerSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherHeaderCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherHeaderCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false. The root is added by the next step only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.together_header_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherHeaderCircleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // that was not found, in the order written below.
    missingId: {
      id = R.id.comment_top;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the id.
      View commentTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTop == null) {
        break missingId;
      }

      id = R.id.image_banner;
      Banner imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.tv_banner_index;
      AppCompatTextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_image_banner_size;
      AppCompatTextView tvImageBannerSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageBannerSize == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new TogetherHeaderCircleDetailBinding((ConstraintLayout) rootView, commentTop, imageBanner, tvBannerIndex, tvContent, tvImageBannerSize);
    }
    // For example, if only tv_content is absent, id still holds R.id.tv_content and the message
    // ends with its full resource name in package:id/tv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
