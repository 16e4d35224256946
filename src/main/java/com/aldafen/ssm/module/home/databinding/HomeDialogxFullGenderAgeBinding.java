/*
 * Wraps the home_dialogx_full_gender_age layout so callers reach its three buttons and two image
 * views through typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id and builds the holder, or throws if any child is absent.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeDialogxFullGenderAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeDialogx00;

  @NonNull
  public final Button homeDialogx01;

  @NonNull
  public final Button homeDialogxConfirm;

  @NonNull
  public final ImageView homeDialogxMan;

  @NonNull
  public final ImageView homeDialogxWoman;

  private HomeDialogxFullGenderAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeDialogx00, @NonNull Button homeDialogx01,
      @NonNull Button homeDialogxConfirm, @NonNull ImageView homeDialogxMan,
      @NonNull ImageView homeDialogxWoman) {
    this.rootView = rootView;
    this.homeDialogx00 = homeDialogx00;
    this.homeDialogx01 = homeDialogx01;
    this.homeDialogxConfirm = homeDialogxConfirm;
    this.homeDialogxMan = homeDialogxMan;
    this.homeDialogxWoman = homeDialogxWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogxFullGenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogxFullGenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root. Attaching is done by hand
    // below, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_dialogx_full_gender_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogxFullGenderAgeBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups stop at the first miss: with both home_dialogx_01 and home_dialogx_man absent,
      // only home_dialogx_01 is reported.
      id = R.id.home_dialogx_00;
      Button homeDialogx00 = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogx00 == null) {
        break missingId;
      }

      id = R.id.home_dialogx_01;
      Button homeDialogx01 = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogx01 == null) {
        break missingId;
      }

      id = R.id.home_dialogx_confirm;
      Button homeDialogxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogxConfirm == null) {
        break missingId;
      }

      id = R.id.home_dialogx_man;
      ImageView homeDialogxMan = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogxMan == null) {
        break missingId;
      }

      id = R.id.home_dialogx_woman;
      ImageView homeDialogxWoman = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogxWoman == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeDialogxFullGenderAgeBinding((ConstraintLayout) rootView, homeDialogx00,
          homeDialogx01, homeDialogxConfirm, homeDialogxMan, homeDialogxWoman);
    }
    // getResourceName maps the id back to a full name such as "<package>:id/home_dialogx_confirm"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
