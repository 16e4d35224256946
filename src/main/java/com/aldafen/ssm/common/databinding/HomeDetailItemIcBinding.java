/*
 * Binds the home_detail_item_ic layout, a ConstraintLayout root holding one RImageView with id
 * home_item_invitation_ic, to typed fields. The inflate overloads parse the layout and lead into
 * bind, which is the only caller of the private constructor, so every instance has both views set.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.R;

public final class HomeDetailItemIcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView homeItemInvitationIc;

  private HomeDetailItemIcBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView homeItemInvitationIc) {
    this.rootView = rootView;
    this.homeItemInvitationIc = homeItemInvitationIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static HomeDetailItemIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDetailItemIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_detail_item_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDetailItemIcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RImageView homeItemInvitationIc = ViewBindings.findChildViewById(rootView, R.id.home_item_invitation_ic);
      if (homeItemInvitationIc == null) {
        id = R.id.home_item_invitation_ic;
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new HomeDetailItemIcBinding((ConstraintLayout) rootView, homeItemInvitationIc);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
