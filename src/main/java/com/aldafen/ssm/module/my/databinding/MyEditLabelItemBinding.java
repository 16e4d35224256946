/*
 * Binds one label item layout: the root ConstraintLayout plus a delete image, a text view and a
 * background view, each found by ID in the inflated tree. inflate delegates to bind, which either
 * returns a complete binding or throws naming the first absent ID.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyEditLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvContent;

  /**
   * Refers to the same object as the private rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout tvTag;

  @NonNull
  public final View vDelBg;

  private MyEditLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvContent, @NonNull ConstraintLayout tvTag, @NonNull View vDelBg) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
    this.vDelBg = vDelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEditLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEditLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when asked, so bind always receives
    // the item's own root.
    View root = inflater.inflate(R.layout.my_edit_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEditLabelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last ID looked up, which the error path after the block turns into a name.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself carries this reference, so it is cast rather than searched, because
      // findChildViewById looks only among the root's descendants and would not match the root. No
      // ID is stored in id for it, so it can never be the one reported missing.
      ConstraintLayout tvTag = (ConstraintLayout) rootView;

      id = R.id.v_del_bg;
      View vDelBg = ViewBindings.findChildViewById(rootView, id);
      if (vDelBg == null) {
        break missingId;
      }

      return new MyEditLabelItemBinding((ConstraintLayout) rootView, imgDel, tvContent, tvTag,
          vDelBg);
    }
    // Runs only after a break, with id still the ID whose lookup returned null; for example, it is
    // v_del_bg when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
