/*
 * Binds the delete_address_alter_dialog layout, whose root is an RLinearLayout, to three typed
 * fields. inflate builds the layout and passes its root to bind. bind looks up tv_agree,
 * tv_disagree and tv_title in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

/**
 * delete_address_alter_dialog 删除地址弹窗布局
 */
public final class DeleteAddressAlterDialogBinding implements ViewBinding {
  /**
   * Stored and returned as RLinearLayout, so bind fails with ClassCastException if the layout's
   * root is a different class.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * tvAgree and tvDisagree are RTextView, while tvTitle is a plain TextView. Each field's type
   * must match the class in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  private DeleteAddressAlterDialogBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvAgree, @NonNull RTextView tvDisagree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAddressAlterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAddressAlterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.delete_address_alter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAddressAlterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_agree;
      RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      RTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeleteAddressAlterDialogBinding((RLinearLayout) rootView, tvAgree, tvDisagree,
          tvTitle);
    }
    // Reached only through a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
