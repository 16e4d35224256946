/*
 * Wraps the inflated search_del_all_confirm layout so callers reach its root and four child views
 * as typed fields instead of repeating lookups. Both inflate overloads end in bind, which resolves
 * every child by resource id and either builds an instance or throws on the first one it cannot
 * find. The fields are final and set once by the private constructor, so they always point into
 * the view tree that was bound.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class SearchDelAllConfirmBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout commonDialogBaseMessageBottom;

  @NonNull
  public final RTextView commonDialogBaseMessageCancel;

  @NonNull
  public final RTextView commonDialogBaseMessageConfirm;

  @NonNull
  public final TextView commonDialogBaseMessageTitle;

  private SearchDelAllConfirmBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LinearLayout commonDialogBaseMessageBottom,
      @NonNull RTextView commonDialogBaseMessageCancel,
      @NonNull RTextView commonDialogBaseMessageConfirm,
      @NonNull TextView commonDialogBaseMessageTitle) {
    this.rootView = rootView;
    this.commonDialogBaseMessageBottom = commonDialogBaseMessageBottom;
    this.commonDialogBaseMessageCancel = commonDialogBaseMessageCancel;
    this.commonDialogBaseMessageConfirm = commonDialogBaseMessageConfirm;
    this.commonDialogBaseMessageTitle = commonDialogBaseMessageTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDelAllConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDelAllConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // and the returned view is the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.search_del_all_confirm, parent, false);
    // A true attachToParent needs a parent: with a null parent, addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDelAllConfirmBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing the exception names
      // only the first of them here, starting with the bottom LinearLayout.
      id = R.id.common_dialog_base_message_bottom;
      LinearLayout commonDialogBaseMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageBottom == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_cancel;
      RTextView commonDialogBaseMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageCancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_confirm;
      RTextView commonDialogBaseMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageConfirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_title;
      TextView commonDialogBaseMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type shows up as
      // ClassCastException, not as a missing-id error.
      return new SearchDelAllConfirmBinding((ShapeRelativeLayout) rootView,
          commonDialogBaseMessageBottom, commonDialogBaseMessageCancel,
          commonDialogBaseMessageConfirm, commonDialogBaseMessageTitle);
    }
    // The id still holds the lookup that failed; getResourceName turns it into the
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
