/*
 * Binds the no-network layout, giving callers its reload button, its title text and the root
 * LinearLayout, which is exposed under two names. inflate builds the tree and calls bind. bind
 * checks the button, takes the root as layoutNetworkNoLive, then checks the title. Any absent
 * child ends in a NullPointerException naming its id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class LayoutLiveNetworkNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNetworkNoReload;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout layoutNetworkNoLive;

  @NonNull
  public final TextView networkNoTitle;

  /**
   * Private, so callers must go through bind, where each child has already been checked.
   */
  private LayoutLiveNetworkNoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNetworkNoReload, @NonNull LinearLayout layoutNetworkNoLive,
      @NonNull TextView networkNoTitle) {
    this.rootView = rootView;
    this.btnNetworkNoReload = btnNetworkNoReload;
    this.layoutNetworkNoLive = layoutNetworkNoLive;
    this.networkNoTitle = networkNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNetworkNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNetworkNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the inflated LinearLayout, not parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.layout_live_network_no, parent, false);
    // A true flag with a null parent would fail at addView, so callers attaching must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNetworkNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_network_no_reload;
      Button btnNetworkNoReload = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkNoReload == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot trigger the missing-view error.
      // The cast runs after the button check, so a missing button is reported before a wrong root
      // type.
      LinearLayout layoutNetworkNoLive = (LinearLayout) rootView;

      id = R.id.network_no_title;
      TextView networkNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkNoTitle == null) {
        break missingId;
      }

      // Reached only when both id lookups succeeded.
      return new LayoutLiveNetworkNoBinding((LinearLayout) rootView, btnNetworkNoReload, layoutNetworkNoLive, networkNoTitle);
    }
    // For example, if the button exists but network_no_title does not, id holds
    // R.id.network_no_title and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
