/*
 * Binds the home_dialog_map_navigation layout, a LinearLayout root with a cancel TextView and a
 * LinearLayout of items. inflate creates the tree and bind resolves both IDs. bind builds the
 * holder only when both are found, and otherwise throws naming the absent one.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeDialogMapNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeDialogMapCancel;

  /**
   * Typed as LinearLayout; bind's lookup assumes the layout declares that type at this ID.
   */
  @NonNull
  public final LinearLayout homeDialogMapItems;

  /**
   * Receives views already checked non-null by bind; its order matches the field order.
   */
  private HomeDialogMapNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeDialogMapCancel, @NonNull LinearLayout homeDialogMapItems) {
    this.rootView = rootView;
    this.homeDialogMapCancel = homeDialogMapCancel;
    this.homeDialogMapItems = homeDialogMapItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogMapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View as the layout root, whatever parent is passed.
    View root = inflater.inflate(R.layout.home_dialog_map_navigation, parent, false);
    // Requires a non-null parent when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogMapNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cancel view is checked before the items container, so the cancel ID is reported if both
    // are missing.
    missingId: {
      id = R.id.home_dialog_map_cancel;
      TextView homeDialogMapCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogMapCancel == null) {
        break missingId;
      }

      id = R.id.home_dialog_map_items;
      LinearLayout homeDialogMapItems = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogMapItems == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a LinearLayout.
      return new HomeDialogMapNavigationBinding((LinearLayout) rootView, homeDialogMapCancel,
          homeDialogMapItems);
    }
    // The exception message holds the full resource name of the ID that was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
