/*
 * Binds the zbj_work_ranks_item layout, whose root is a LinearLayoutCompat, to final references
 * for three children. Both inflate methods end in bind, which looks up each child by id and throws
 * on the first one missing. As a result, any instance carries all three views.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class ZbjWorkRanksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvZbj;

  @NonNull
  public final AppCompatTextView tvZbjText;

  @NonNull
  public final RelativeLayout zbjLayout;

  /**
   * Reachable only from bind; tvZbj and tvZbjText share a type, so their argument order must match
   * bind's call exactly or the fields would be swapped without a compile error.
   */
  private ZbjWorkRanksItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvZbj, @NonNull AppCompatTextView tvZbjText,
      @NonNull RelativeLayout zbjLayout) {
    this.rootView = rootView;
    this.tvZbj = tvZbj;
    this.tvZbjText = tvZbjText;
    this.zbjLayout = zbjLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ZbjWorkRanksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbjWorkRanksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters and never attached by the inflater; when
    // attachToParent is true the code adds it and then binds, so a missing child throws after the
    // view is already in parent, and a null parent throws at addView.
    View root = inflater.inflate(R.layout.zbj_work_ranks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbjWorkRanksItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.tvZbj;
      AppCompatTextView tvZbj = ViewBindings.findChildViewById(rootView, id);
      if (tvZbj == null) {
        break missingId;
      }

      id = R.id.tvZbjText;
      AppCompatTextView tvZbjText = ViewBindings.findChildViewById(rootView, id);
      if (tvZbjText == null) {
        break missingId;
      }

      id = R.id.zbjLayout;
      RelativeLayout zbjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zbjLayout == null) {
        break missingId;
      }

      return new ZbjWorkRanksItemBinding((LinearLayoutCompat) rootView, tvZbj, tvZbjText,
          zbjLayout);
    }
    // id still holds the failed lookup's value, for example zbjLayout's when only that view is
    // missing, and becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
