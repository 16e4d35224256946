/*
 * Binds the item_history_example layout, a ConstraintLayout root holding an RTextView and two
 * TextViews. Both inflate overloads pass the fresh root to bind. bind checks tv_data, tv_label and
 * tv_time in turn and throws NullPointerException for the first missing one. It builds the object
 * only when all three exist. itemCl is the root itself cast to ConstraintLayout, so it and
 * getRoot() refer to one view.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemHistoryExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same view as rootView; it is never looked up among the children.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final RTextView tvData;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private ItemHistoryExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCl, @NonNull RTextView tvData, @NonNull TextView tvLabel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.tvData = tvData;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the view unattached and its root layout attributes
    // unresolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching is done by addView only when attachToParent is true,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryExampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tv_data is missing, the block exits at the first check, whatever the state of tv_label
    // and tv_time, and tv_data is the id reported.
    missingId: {
      // Casting the root before the lookups means a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.tv_data;
      RTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHistoryExampleBinding((ConstraintLayout) rootView, itemCl, tvData, tvLabel,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
