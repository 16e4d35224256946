/*
 * Binds the recommended-label item layout, whose only looked-up view is one TextView under a
 * LinearLayout root. Each inflate method builds the layout and passes its root to bind, which
 * throws a NullPointerException naming tv_label if that view is absent.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class PublishRecommendLabelsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private so that only bind, after finding tvLabel, can create an instance.
   */
  private PublishRecommendLabelsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishRecommendLabelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishRecommendLabelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item's own root is returned; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.publish_recommend_labels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishRecommendLabelsItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the item's root is not a LinearLayout, which
      // getRoot's return type relies on.
      return new PublishRecommendLabelsItemBinding((LinearLayout) rootView, tvLabel);
    }
    // Only reached when tv_label is missing, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
