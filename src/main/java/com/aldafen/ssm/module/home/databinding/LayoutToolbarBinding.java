/*
 * Wraps the layout_toolbar layout, whose root is itself a Toolbar holding a title TextView, in a
 * typed binding. inflate builds the tree and passes the root to bind. bind exposes that root
 * twice, as rootView and as toolbarCommon, and looks up only the title by id. A missing title
 * raises a NullPointerException naming its id.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same Toolbar object as rootView, because the layout's root is the toolbar
   * itself.
   */
  @NonNull
  public final Toolbar toolbarCommon;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarCommon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarCommon = toolbarCommon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the Toolbar root and not the parent, so the
    // cast in bind holds.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Taken straight from the argument rather than looked up, because findChildViewById searches
    // below the root and would never match the root itself.
    Toolbar toolbarCommon = (Toolbar) rootView;

    int id = R.id.toolbar_title;
    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    // The title is the only required lookup, so this is the only way bind can fail, apart from a
    // ClassCastException when the root is not a Toolbar.
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both Toolbar arguments are the same view, so changes made through toolbarCommon and through
    // getRoot affect one object.
    return new LayoutToolbarBinding((Toolbar) rootView, toolbarCommon, toolbarTitle);
  }
}
