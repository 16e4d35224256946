/*
 * Binds the goods_activity_traditional_culture_tab_edit layout: a ConstraintLayout root with a
 * back image, a confirm text and a RecyclerView. Callers either inflate it or bind an existing
 * tree. bind looks up all three views in a set order and returns an instance only if none is
 * missing.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityTraditionalCultureTabEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private GoodsActivityTraditionalCultureTabEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnConfirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityTraditionalCultureTabEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityTraditionalCultureTabEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; with true,
    // the inflater would hand back parent instead.
    View root = inflater.inflate(R.layout.goods_activity_traditional_culture_tab_edit, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityTraditionalCultureTabEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing: btnBack is tried
      // first and rv last.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new GoodsActivityTraditionalCultureTabEditBinding((ConstraintLayout) rootView, btnBack, btnConfirm, rv);
    }
    // Example: a tree that has btnBack but no btnConfirm exits at the second check, so the message
    // names btnConfirm whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
