/*
 * Binds the item_empty_address_layout layout, whose RConstraintLayout root holds a single
 * RTextView, tvBg. Inflating always goes through bind. bind requires tvBg to exist before building
 * the object and otherwise throws NullPointerException with the id's resource name.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemEmptyAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView tvBg;

  /**
   * Private: bind is the only caller, and it calls this only once tvBg has been found.
   */
  private ItemEmptyAddressLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView tvBg) {
    this.rootView = rootView;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from the parent. The
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single child to check, the break can only ever carry R.id.tv_bg.
    missingId: {
      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not an RConstraintLayout.
      return new ItemEmptyAddressLayoutBinding((RConstraintLayout) rootView, tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
