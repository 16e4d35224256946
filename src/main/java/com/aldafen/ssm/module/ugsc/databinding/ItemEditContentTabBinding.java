/*
 * Binds the item_edit_content_tab layout. inflate builds it and calls bind, which requires a
 * LinearLayout root holding views with ids div and tvTitle, and throws a NullPointerException
 * naming the first one that is missing. The binding only stores the three references.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

/**
 * @noinspection All
 */
public final class ItemEditContentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEditContentTabBinding(@NonNull LinearLayout rootView, @NonNull View div,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.div = div;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item view, not the parent, reaches bind; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_edit_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditContentTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If div is missing, tvTitle is never checked and the message names div.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a missing child is reported before a
      // wrong root type.
      return new ItemEditContentTabBinding((LinearLayout) rootView, div, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
