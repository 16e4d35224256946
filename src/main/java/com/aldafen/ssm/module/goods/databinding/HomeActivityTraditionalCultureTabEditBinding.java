/*
 * Binds the tab-edit screen layout: inflate builds the view tree, and bind looks up the two
 * buttons, the RecyclerView and the title by ID, throwing with the resource name of the first
 * missing ID if any is absent. The root itself doubles as dragContainer, so two fields reference
 * one object.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class HomeActivityTraditionalCultureTabEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView; bind assigns the root to it without any lookup.
   */
  @NonNull
  public final ConstraintLayout dragContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private HomeActivityTraditionalCultureTabEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull ConstraintLayout dragContainer,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.dragContainer = dragContainer;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTraditionalCultureTabEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTraditionalCultureTabEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the return value the inflated root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_traditional_culture_tab_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTraditionalCultureTabEditBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // dragContainer is the root itself, so there is no lookup and id is not changed; the cast
      // throws ClassCastException if rootView is not a ConstraintLayout, before rv is searched.
      ConstraintLayout dragContainer = (ConstraintLayout) rootView;

      // If rv is missing, the message names rv even though btnBack and btnConfirm were found,
      // since only the last assigned id survives the break.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeActivityTraditionalCultureTabEditBinding((ConstraintLayout) rootView, btnBack,
          btnConfirm, dragContainer, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
