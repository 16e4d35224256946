/*
 * Binds the empty-comments layout, exposing its root LinearLayout as noDataViewRel and a single
 * text view. inflate builds the tree and passes it to bind. bind throws NullPointerException with
 * the resource name of tv_send_first_comment if that view is absent.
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

public final class ListNoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout noDataViewRel;

  @NonNull
  public final TextView tvSendFirstComment;

  /**
   * Private, so a holder exists only after bind has found the text view.
   */
  private ListNoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataViewRel, @NonNull TextView tvSendFirstComment) {
    this.rootView = rootView;
    this.noDataViewRel = noDataViewRel;
    this.tvSendFirstComment = tvSendFirstComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.list_no_comment, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException even
      // when the text view is missing too.
      LinearLayout noDataViewRel = (LinearLayout) rootView;

      // The only id checked, so it is the only name the error message can carry.
      id = R.id.tv_send_first_comment;
      TextView tvSendFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFirstComment == null) {
        break missingId;
      }

      return new ListNoCommentBinding((LinearLayout) rootView, noDataViewRel, tvSendFirstComment);
    }
    // Reached only through the break, with id still R.id.tv_send_first_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
