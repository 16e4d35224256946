/*
 * Binds the message_create_item layout, whose root is a LinearLayout, to four TextView children.
 * inflate creates the tree and passes its root to bind. bind looks up tv_fix, tv_time, tv_title
 * and tv_title_notify in that order, and either builds the binding or throws an exception naming
 * the first missing ID.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.message.R;

public final class MessageCreateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNotify;

  private MessageCreateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFix,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleNotify) {
    this.rootView = rootView;
    this.tvFix = tvFix;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleNotify = tvTitleNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to add.
   */
  @NonNull
  public static MessageCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, and the root is added before bind checks its
   * children.
   */
  @NonNull
  public static MessageCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCreateItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after this block names the view that failed.
    missingId: {
      id = R.id.tv_fix;
      TextView tvFix = ViewBindings.findChildViewById(rootView, id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_notify;
      TextView tvTitleNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotify == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the collection
      // item bindings. Any other root class throws ClassCastException after all four lookups pass.
      return new MessageCreateItemBinding((LinearLayout) rootView, tvFix, tvTime, tvTitle,
          tvTitleNotify);
    }
    // Resolves the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
