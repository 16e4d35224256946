/*
 * Binds the share_tab_item layout, a LinearLayout root with a divider view and a title text view,
 * to typed fields. inflate creates the hierarchy detached, optionally adds it to a parent, and
 * then calls bind. bind looks up both children in order, throws with the resource name of the
 * first one missing, and otherwise casts the root to LinearLayout.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class ShareTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class declared with the div id is accepted.
   */
  @NonNull
  public final View div;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances exist only after bind has found both children.
   */
  private ShareTabItemBinding(@NonNull LinearLayout rootView, @NonNull View div,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.div = div;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root; attaching with a null parent
    // would fail in addView.
    View root = inflater.inflate(R.layout.share_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the first missing view: div is checked before tvTitle, so if both
    // are absent only div is reported.
    missingId: {
      id = R.id.div;
      // Because the target type is View, this lookup can only fail by finding nothing, never with
      // ClassCastException.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root (or a subclass); any other class throws
      // ClassCastException after both lookups succeed.
      return new ShareTabItemBinding((LinearLayout) rootView, div, tvTitle);
    }
    // Resolves the failed id to its package:type/entry name, for example one ending in id/div, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
