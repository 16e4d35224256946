/*
 * Binds invite_item_code, whose RFrameLayout root holds one required RTextView, tv_code. inflate
 * creates the tree and delegates to bind. bind either returns a binding holding the root and that
 * text view, or throws an exception naming tv_code when it is absent.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class InviteItemCodeBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RTextView tvCode;

  private InviteItemCodeBinding(@NonNull RFrameLayout rootView, @NonNull RTextView tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteItemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; with attachToParent true, the addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.invite_item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteItemCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required child, the error path below can only ever report tv_code.
    missingId: {
      id = R.id.tv_code;
      // The RTextView type is inferred here, so a view under tv_code of another class fails with
      // ClassCastException instead of the missing-view error.
      RTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root must be an RFrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new InviteItemCodeBinding((RFrameLayout) rootView, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
