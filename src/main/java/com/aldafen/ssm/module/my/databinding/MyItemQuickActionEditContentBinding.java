/*
 * Binds R.layout.my_item_quick_action_edit_content, a ConstraintLayout with an icon, a status
 * icon, a name text and an UnReadNumView. Callers either inflate the layout, optionally into a
 * parent, or bind an existing view. Both routes reach bind, which resolves ivIcon, ivStatus,
 * tvName and tvUnread in that order. bind throws a NullPointerException naming the first of these
 * that is absent.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.UnReadNumView;
import com.aldafen.ssm.module.my.R;

public final class MyItemQuickActionEditContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Declared as UnReadNumView, so the element with ID tvUnread in the layout must be that widget
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnReadNumView tvUnread;

  private MyItemQuickActionEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvName, @NonNull UnReadNumView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemQuickActionEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemQuickActionEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's own root because attach is false. A true attachToParent then adds it
    // to parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.my_item_quick_action_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemQuickActionEditContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If ivIcon and ivStatus are found but tvName is not,
    // the break leaves id at R.id.tvName, the error reports that name, and tvUnread is never
    // searched.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      UnReadNumView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Runs only after all four children are found. The root cast then requires the top element
      // to be a ConstraintLayout, or it fails with ClassCastException.
      return new MyItemQuickActionEditContentBinding((ConstraintLayout) rootView, ivIcon, ivStatus,
          tvName, tvUnread);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
