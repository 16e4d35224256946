/*
 * Binds the activity_error_post layout to typed fields: an empty-state LinearLayout, a title bar
 * and one text view under a LinearLayout root. Both inflate methods build the tree and hand it to
 * bind. bind resolves each child by id and builds the holder only when all three are found.
 * Otherwise it throws NullPointerException carrying the resource name of the first id it could not
 * find, so renaming an id in the layout breaks binding at runtime.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

public final class ActivityErrorPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final TextView tvOther;

  private ActivityErrorPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TitleBar mySettingTitleBar, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.mySettingTitleBar = mySettingTitleBar;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_error_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, with both ll_empty and
      // tv_other absent, the exception names ll_empty.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityErrorPostBinding((LinearLayout) rootView, llEmpty, mySettingTitleBar,
          tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
