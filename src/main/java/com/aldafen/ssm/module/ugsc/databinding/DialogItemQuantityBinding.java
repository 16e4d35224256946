/*
 * Binds the dialog_item_quantity layout, a LinearLayout root with one required AppCompatTextView,
 * tvNum, through the same inflate-then-bind path as the other binding classes; with only one
 * lookup, bind throws directly instead of using a labeled block.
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

public final class DialogItemQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNum;

  private DialogItemQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value; the
    // manual addView follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemQuantityBinding bind(@NonNull View rootView) {
    int id = R.id.tv_num;
    AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
    if (tvNum == null) {
      // The message carries the resource name of tv_num rather than its integer value.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogItemQuantityBinding((LinearLayout) rootView, tvNum);
  }
}
