/*
 * Binds R.layout.my_item_quick_action_entry, a ConstraintLayout with an icon, a name text and an
 * UnReadNumView. It has the same children as the edit-content binding except for the status icon,
 * and follows the same flow. After an inflate, with an optional attach to a parent, bind resolves
 * ivIcon, tvName and tvUnread in order. bind throws a NullPointerException naming the first one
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

public final class MyItemQuickActionEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as UnReadNumView, so the tvUnread element in this layout must be that widget or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final UnReadNumView tvUnread;

  private MyItemQuickActionEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName,
      @NonNull UnReadNumView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemQuickActionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemQuickActionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout's own root comes back. When attachToParent is true it is
    // added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.my_item_quick_action_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemQuickActionEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs. If ivIcon exists but tvName does not, the break leaves
    // id at R.id.tvName, and tvUnread is never looked up.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Built only when all three children were found. The root is cast, not looked up, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new MyItemQuickActionEntryBinding((ConstraintLayout) rootView, ivIcon, tvName,
          tvUnread);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
