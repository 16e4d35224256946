/*
 * Wraps the item_sign layout, a ConstraintLayout root with a single RImageView child, in a typed
 * binding. inflate builds the tree and passes its root to bind. bind requires that one child and
 * throws a NullPointerException naming its id if it is absent.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.home.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view held by this binding, stored as RImageView so its own methods can be
   * called without a cast.
   */
  @NonNull
  public final RImageView homeItemInvitationIc;

  private ItemSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView homeItemInvitationIc) {
    this.rootView = rootView;
    this.homeItemInvitationIc = homeItemInvitationIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still yields the item root, so bind
    // receives that root and not the container.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean home_item_invitation_ic is missing, and that is
    // the name the message reports.
    missingId: {
      id = R.id.home_item_invitation_ic;
      RImageView homeItemInvitationIc = (RImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeItemInvitationIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemSignBinding((ConstraintLayout) rootView, homeItemInvitationIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
