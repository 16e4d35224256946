/*
 * Binds the online-user item layout: a RelativeLayout root holding one CustomHeadView with id
 * cv_head. inflate builds the layout and passes its root to bind. bind looks up that child and
 * throws NullPointerException with the id's resource name if it is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.live.R;

public final class LayoutItemForLiveOnlineUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomHeadView cvHead;

  private LayoutItemForLiveOnlineUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomHeadView cvHead) {
    this.rootView = rootView;
    this.cvHead = cvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemForLiveOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped because no container generates
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemForLiveOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned view stays the item root, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_item_for_live_online_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemForLiveOnlineUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error names cv_head.
      id = R.id.cv_head;
      CustomHeadView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutItemForLiveOnlineUserBinding((RelativeLayout) rootView, cvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
