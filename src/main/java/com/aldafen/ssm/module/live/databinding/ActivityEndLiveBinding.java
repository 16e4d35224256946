/*
 * Gives typed access to the views of the activity_end_live layout. An inflate overload builds the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * only then builds the holder. A missing child stops the lookup and raises an exception naming
 * that ID, so every field of a returned instance points at a found view.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.module.live.R;

public final class ActivityEndLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be of that type or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView layoutData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvQustion;

  private ActivityEndLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView layoutData, @NonNull RecyclerView rv, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvCustomer, @NonNull TextView tvLiveEnd, @NonNull TextView tvLiveTime,
      @NonNull TextView tvQustion) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
    this.tvLiveEnd = tvLiveEnd;
    this.tvLiveTime = tvLiveTime;
    this.tvQustion = tvQustion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterward lets the parent supply layout parameters
    // while attachment stays under this method's control; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_end_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching, so a null result that breaks out of the block
    // leaves id holding the missing view's ID. Later views are not searched: with rv absent, the
    // lookup stops there and titleBar is never checked.
    missingId: {
      id = R.id.layoutData;
      CardView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvQustion;
      TextView tvQustion = ViewBindings.findChildViewById(rootView, id);
      if (tvQustion == null) {
        break missingId;
      }

      return new ActivityEndLiveBinding((ConstraintLayout) rootView, layoutData, rv, titleBar,
          tvCustomer, tvLiveEnd, tvLiveTime, tvQustion);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example a name
    // ending in id/rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
