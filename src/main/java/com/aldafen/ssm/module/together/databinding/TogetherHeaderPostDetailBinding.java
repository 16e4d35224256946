/*
 * Gives typed access to the together_header_post_detail layout: a ConstraintLayout root holding an
 * image banner, an index label over it, expandable content text and a comment_top view. The
 * inflate overloads build the tree and delegate to bind. bind finds all four children or throws
 * naming the first missing ID. The resulting holder keeps final references, so a binding always
 * points at the views of one inflation.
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

public final class TogetherHeaderPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentTop;

  @NonNull
  public final Banner imageBanner;

  /**
   * Needs an AppCompatTextView (or subclass) in the layout, because the typed lookup casts to that
   * class.
   */
  @NonNull
  public final AppCompatTextView tvBannerIndex;

  /**
   * Needs the ExpandableTextView class in the layout; a plain TextView under tv_content would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  private TogetherHeaderPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentTop, @NonNull Banner imageBanner,
      @NonNull AppCompatTextView tvBannerIndex, @NonNull ExpandableTextView tvContent) {
    this.rootView = rootView;
    this.commentTop = commentTop;
    this.imageBanner = imageBanner;
    this.tvBannerIndex = tvBannerIndex;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherHeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherHeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself for bind; attaching is done by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.together_header_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherHeaderPostDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // If comment_top and tv_content are both absent, id stops at R.id.comment_top, the first one
    // checked.
    missingId: {
      id = R.id.comment_top;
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

      return new TogetherHeaderPostDetailBinding((ConstraintLayout) rootView, commentTop,
          imageBanner, tvBannerIndex, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
