/*
 * Binds the title item layout, a LinearLayout with a subtitle and a tips text view, to typed
 * fields. inflate creates the views and delegates to bind, which finds the two children in a fixed
 * order and either returns the binding or throws an exception naming the first missing id. The
 * structure matches the second title binding; only the layout resource differs.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class ItemTabEditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleTips;

  private ItemTabEditTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleTips) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleTips = tvSubTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached in the next step only when
    // the flag asks for it.
    View root = inflater.inflate(R.layout.item_tab_edit_title, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabEditTitleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // The lookup order decides the error: with only tvSubTitleTips absent, tvSubTitle is found,
    // and the message then names tvSubTitleTips.
    missingId: {
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleTips;
      TextView tvSubTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTips == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top-level element; any other
      // type throws a ClassCastException.
      return new ItemTabEditTitleBinding((LinearLayout) rootView, tvSubTitle, tvSubTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
