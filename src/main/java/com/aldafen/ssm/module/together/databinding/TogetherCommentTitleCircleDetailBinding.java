/*
 * Binds R.layout.together_comment_title_circle_detail, a ConstraintLayout root that must hold a
 * TextView with ID tv_comment_count. inflate inflates unattached and hands the root to bind, which
 * throws naming the ID when the view is absent.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.together.R;

public final class TogetherCommentTitleCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentCount;

  private TogetherCommentTitleCircleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherCommentTitleCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCommentTitleCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives this layout's root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.together_comment_title_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherCommentTitleCircleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_comment_count;
      // Null breaks out with id still at tv_comment_count.
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TogetherCommentTitleCircleDetailBinding((ConstraintLayout) rootView, tvCommentCount);
    }
    // Reached only on a failed lookup, so the message always names tv_comment_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
