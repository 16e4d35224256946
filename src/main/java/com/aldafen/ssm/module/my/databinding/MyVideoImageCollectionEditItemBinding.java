/*
 * Maps the views of the my_video_image_collection_edit_item layout to typed fields, with the root
 * itself exposed both by getRoot and as itemRoot. inflate passes the layout root to bind, which
 * casts it, then finds four views below it by id in order. bind throws a NullPointerException
 * naming the first view that is missing.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyVideoImageCollectionEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from its single argument.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvCollectionDelete;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvCollectionRename;

  @NonNull
  public final View tvDivider;

  private MyVideoImageCollectionEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView tvCollectionDelete,
      @NonNull TextView tvCollectionName, @NonNull TextView tvCollectionRename,
      @NonNull View tvDivider) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvCollectionDelete = tvCollectionDelete;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionRename = tvCollectionRename;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageCollectionEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageCollectionEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself for bind; addView attaches it
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.my_video_image_collection_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageCollectionEditItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is taken by cast rather than by id lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is searched.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // If tv_collection_rename were the only view missing, the first two lookups would pass and
      // the third would break out with id set to R.id.tv_collection_rename.
      id = R.id.tv_collection_delete;
      TextView tvCollectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDelete == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_collection_rename;
      TextView tvCollectionRename = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionRename == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with id tv_divider satisfies this lookup.
      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      return new MyVideoImageCollectionEditItemBinding((ConstraintLayout) rootView, itemRoot,
          tvCollectionDelete, tvCollectionName, tvCollectionRename, tvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
