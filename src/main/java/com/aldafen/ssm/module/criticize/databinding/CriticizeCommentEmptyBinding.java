/*
 * Binds the empty-comments layout, a RelativeLayout root holding one TextView, to a typed field.
 * inflate builds the layout and hands the root to bind. bind finds tvPostComment or throws a
 * NullPointerException carrying its resource name.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.criticize.R;

public final class CriticizeCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPostComment;

  private CriticizeCommentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPostComment) {
    this.rootView = rootView;
    this.tvPostComment = tvPostComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticizeCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticizeCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false applies the root's layout parameters while still
    // returning the RelativeLayout itself. Attaching happens below.
    View root = inflater.inflate(R.layout.criticize_comment_empty, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriticizeCommentEmptyBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvPostComment;
      TextView tvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostComment == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException.
      return new CriticizeCommentEmptyBinding((RelativeLayout) rootView, tvPostComment);
    }
    // Only one lookup can fail, so id always equals R.id.tvPostComment here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
