/*
 * Binds an entry layout rooted at an RFrameLayout and exposes its two RTextView children. inflate
 * creates the tree and passes it to bind. bind looks up tvInitName, then tvTypeName, and throws
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class LayoutNewIdeaAndEditEntryBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RTextView tvInitName;

  @NonNull
  public final RTextView tvTypeName;

  /**
   * Private, so a holder exists only once bind has found both text views.
   */
  private LayoutNewIdeaAndEditEntryBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView tvInitName, @NonNull RTextView tvTypeName) {
    this.rootView = rootView;
    this.tvInitName = tvInitName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewIdeaAndEditEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewIdeaAndEditEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater's result the RFrameLayout root, not parent.
    View root = inflater.inflate(R.layout.layout_new_idea_and_edit_entry, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewIdeaAndEditEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The error message prints the id's resource name, so here it ends in tvInitName or
      // tvTypeName, matching the field names.
      id = R.id.tvInitName;
      RTextView tvInitName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitName == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      // Searched only after tvInitName is found, so when both are absent the message names
      // tvInitName.
      RTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not an RFrameLayout throws ClassCastException
      // after both lookups succeed.
      return new LayoutNewIdeaAndEditEntryBinding((RFrameLayout) rootView, tvInitName, tvTypeName);
    }
    // Turns the id left by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
