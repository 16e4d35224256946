/*
 * Wraps the home_discovery_head_item layout, exposing an RTextView, an RImageView and a TextView
 * under an RConstraintLayout root. Both inflate overloads inflate the layout and hand off to bind.
 * bind looks the three children up in a fixed order, casts the root and builds the holder. The
 * first missing child ends the lookup with an exception naming its id.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class HomeDiscoveryHeadItemBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView homeDiscoverHeadItemFollow;

  @NonNull
  public final RImageView homeDiscoverHeadItemIc;

  @NonNull
  public final TextView homeDiscoverHeadItemName;

  private HomeDiscoveryHeadItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView homeDiscoverHeadItemFollow, @NonNull RImageView homeDiscoverHeadItemIc,
      @NonNull TextView homeDiscoverHeadItemName) {
    this.rootView = rootView;
    this.homeDiscoverHeadItemFollow = homeDiscoverHeadItemFollow;
    this.homeDiscoverHeadItemIc = homeDiscoverHeadItemIc;
    this.homeDiscoverHeadItemName = homeDiscoverHeadItemName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoveryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoveryHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so a null
    // parent with true throws there.
    View root = inflater.inflate(R.layout.home_discovery_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoveryHeadItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block reports the view that broke out.
    int id;
    missingId: {
      id = R.id.home_discover_head_item_follow;
      RTextView homeDiscoverHeadItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverHeadItemFollow == null) {
        break missingId;
      }

      id = R.id.home_discover_head_item_ic;
      RImageView homeDiscoverHeadItemIc = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverHeadItemIc == null) {
        break missingId;
      }

      id = R.id.home_discover_head_item_name;
      // The generic lookup casts to the declared variable type, so a view of another class at this
      // id fails here with ClassCastException instead of returning null.
      TextView homeDiscoverHeadItemName = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverHeadItemName == null) {
        break missingId;
      }

      return new HomeDiscoveryHeadItemBinding((RConstraintLayout) rootView,
          homeDiscoverHeadItemFollow, homeDiscoverHeadItemIc, homeDiscoverHeadItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
