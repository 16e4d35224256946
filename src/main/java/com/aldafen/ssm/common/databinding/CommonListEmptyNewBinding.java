/*
 * Binds the common_list_empty_new layout: a ConstraintLayout with an action view and an empty-data
 * text. Both inflate overloads route through bind, which resolves btn_empty_action and then
 * tv_data_empty, so when both are absent the exception names btn_empty_action, the first one
 * checked.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonListEmptyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button as in CommonLayoutEmptyBinding for the same id, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final AppCompatTextView tvDataEmpty;

  private CommonListEmptyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmptyAction, @NonNull AppCompatTextView tvDataEmpty) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListEmptyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListEmptyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then attach by hand: parent supplies layout params, root stays the
    // layout's own root for bind, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_list_empty_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListEmptyNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so the throw after the block reports exactly which
    // child is absent.
    missingId: {
      id = R.id.btn_empty_action;
      TextView btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      AppCompatTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast still requires a ConstraintLayout root.
      return new CommonListEmptyNewBinding((ConstraintLayout) rootView, btnEmptyAction, tvDataEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
