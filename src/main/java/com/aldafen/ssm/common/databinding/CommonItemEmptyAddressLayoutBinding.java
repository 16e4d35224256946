/*
 * Binds common_item_empty_address_layout, whose root is an RConstraintLayout, to its single
 * required RTextView, tv_bg. inflate builds the tree and hands it to bind. bind returns the
 * binding or throws with the missing id's name.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class CommonItemEmptyAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The only child this binding resolves. bind fails rather than leave it null.
   */
  @NonNull
  public final RTextView tvBg;

  private CommonItemEmptyAddressLayoutBinding(@NonNull RConstraintLayout rootView,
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
  public static CommonItemEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemEmptyAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate returns the inflated root itself. The
    // optional addView that follows is then the only attachment.
    View root = inflater.inflate(R.layout.common_item_empty_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemEmptyAddressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RConstraintLayout. A different root type fails
      // here with a ClassCastException.
      return new CommonItemEmptyAddressLayoutBinding((RConstraintLayout) rootView, tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
