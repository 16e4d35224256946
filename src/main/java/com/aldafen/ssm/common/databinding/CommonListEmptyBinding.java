/*
 * Binds the common_list_empty layout, a ConstraintLayout holding one text view, so callers get
 * that text view as a final field and the root through getRoot. inflate passes the new tree to
 * bind, which throws a NullPointerException naming tv_data_empty if the layout lacks it.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDataEmpty;

  private CommonListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDataEmpty) {
    this.rootView = rootView;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, so root is the layout's own
    // ConstraintLayout; attaching is done by addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.common_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child the block holds one lookup; id is set first so the throw below
    // can name it.
    missingId: {
      id = R.id.tv_data_empty;
      AppCompatTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout.
      return new CommonListEmptyBinding((ConstraintLayout) rootView, tvDataEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
