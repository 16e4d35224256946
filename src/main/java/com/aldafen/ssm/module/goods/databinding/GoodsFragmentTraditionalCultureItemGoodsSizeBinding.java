/*
 * Binds the goods size item layout, a ConstraintLayout root with one TextView, exposing the root
 * as both rootView and rlRoot and the text as tv. inflate creates the layout and passes it to
 * bind, which searches for the single child and throws, naming its ID, when it is absent.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureItemGoodsSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tv;

  private GoodsFragmentTraditionalCultureItemGoodsSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsSizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_goods_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before tv is searched, so a root of another type fails with ClassCastException before
      // the missing-view check; on success rlRoot and rootView are the same object.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new GoodsFragmentTraditionalCultureItemGoodsSizeBinding((ConstraintLayout) rootView,
          rlRoot, tv);
    }
    // id still holds R.id.tv here, the only ID searched, so a failure message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
