/*
 * Binds the second title item layout, a LinearLayout holding a subtitle and a tips text view, to
 * typed fields. inflate builds the tree and calls bind, which looks up tvSubTitle and then
 * tvSubTitleTips and throws on the first one absent. It uses the same view ids as the other title
 * binding, so the two differ only in which layout resource they inflate.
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

public final class ItemTabEditTitle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleTips;

  private ItemTabEditTitle2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle,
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
  public static ItemTabEditTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabEditTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, while attachToRoot stays false so attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.item_tab_edit_title2, parent, false);
    // A null parent combined with attachToParent set to true would fail here, so callers attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabEditTitle2Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // If both text views are missing, the first break fires on tvSubTitle, so the message names
    // that id.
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemTabEditTitle2Binding((LinearLayout) rootView, tvSubTitle, tvSubTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
