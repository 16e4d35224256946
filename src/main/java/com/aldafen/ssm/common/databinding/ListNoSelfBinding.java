/*
 * Binds the list_no_self layout, whose LinearLayout root is exposed both as the root and as
 * noDataViewRel, and whose one required child is the tv_send_first_comment text view. Both inflate
 * overloads end in bind, which also accepts an already inflated root. bind throws if the text view
 * is absent.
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

public final class ListNoSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataViewRel;

  @NonNull
  public final TextView tvSendFirstComment;

  private ListNoSelfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataViewRel,
      @NonNull TextView tvSendFirstComment) {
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
  public static ListNoSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the attachToParent flag is honoured by addView below, which needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.list_no_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoSelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as noDataViewRel, so no lookup is done, and this cast throws
      // ClassCastException on any root that is not a LinearLayout.
      LinearLayout noDataViewRel = (LinearLayout) rootView;

      id = R.id.tv_send_first_comment;
      TextView tvSendFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFirstComment == null) {
        break missingId;
      }

      return new ListNoSelfBinding((LinearLayout) rootView, noDataViewRel, tvSendFirstComment);
    }
    // id can only hold tv_send_first_comment here, the single lookup, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
