/*
 * Connects the my_work_item layout to typed fields for a cover image, a delete action, status,
 * time, title, two further text views and a RelativeLayout container. inflate builds the tree from
 * the layout and optionally attaches it. It then hands the root to bind, which resolves eight
 * children by ID in a fixed order. A missing child ends the binding with an exception naming that
 * ID.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class MyWorkItemBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot. It must be a LinearLayoutCompat, since bind casts
   * its argument to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PorterShapeImageView imageCover;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZbj;

  @NonNull
  public final AppCompatTextView tvZbjText;

  /**
   * A nested RelativeLayout resolved by ID. tvZbj and tvZbjText are looked up across the whole
   * tree, not inside this container specifically.
   */
  @NonNull
  public final RelativeLayout zbjLayout;

  private MyWorkItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PorterShapeImageView imageCover, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZbj,
      @NonNull AppCompatTextView tvZbjText, @NonNull RelativeLayout zbjLayout) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.tvDelete = tvDelete;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZbj = tvZbj;
    this.tvZbjText = tvZbjText;
    this.zbjLayout = zbjLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant without a parent. The root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.my_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWorkItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with id set to the ID that failed. Later
    // lookups are skipped, so only that first missing view is reported.
    missingId: {
      id = R.id.imageCover;
      // Searches the descendants of rootView for the ID and yields null when none matches.
      PorterShapeImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZbj;
      AppCompatTextView tvZbj = ViewBindings.findChildViewById(rootView, id);
      if (tvZbj == null) {
        break missingId;
      }

      id = R.id.tvZbjText;
      AppCompatTextView tvZbjText = ViewBindings.findChildViewById(rootView, id);
      if (tvZbjText == null) {
        break missingId;
      }

      id = R.id.zbjLayout;
      RelativeLayout zbjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zbjLayout == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null, keeping every public field non-null.
      return new MyWorkItemBinding((LinearLayoutCompat) rootView, imageCover, tvDelete, tvStatus,
          tvTime, tvTitle, tvZbj, tvZbjText, zbjLayout);
    }
    // Uses the resource name rather than the raw integer, so the NullPointerException message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
