/*
 * Binds the crowdfunding_type_text_item layout, a RelativeLayout with one required text view,
 * tvName. inflate inflates the layout, optionally adds it to a parent and passes it to bind. bind
 * looks up tvName and either returns the binding or throws naming the missing ID.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

/**
 * A view Binding object class for the layout file {@code crowdfunding_type_text_item.xml}.
 */
public final class CrowdfundingTypeTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, after tvName has been found.
   */
  private CrowdfundingTypeTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingTypeTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingTypeTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.crowdfunding_type_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingTypeTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws a ClassCastException if the layout's top element is
      // another type.
      return new CrowdfundingTypeTextItemBinding((RelativeLayout) rootView, tvName);
    }
    // Reached only when tvName was not found, so id still holds R.id.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
