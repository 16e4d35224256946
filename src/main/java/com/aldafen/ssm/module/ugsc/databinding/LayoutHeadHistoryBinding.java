/*
 * Wraps the views of the layout_head_history layout, a LinearLayout root holding one
 * ConstraintLayout and three TextViews, so callers can reach them through typed final fields
 * rather than repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind, which looks up each child by id and builds the instance. If any expected view is missing,
 * bind throws instead of returning a partly filled binding.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class LayoutHeadHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPublish;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvInputQuestion;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so every instance comes from bind, after all four child views have been found.
   */
  private LayoutHeadHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPublish, @NonNull TextView tvDay,
      @NonNull TextView tvInputQuestion, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clPublish = clPublish;
    this.tvDay = tvDay;
    this.tvInputQuestion = tvInputQuestion;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. That way the returned view is
    // the layout's own root rather than the parent, which bind needs. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_head_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.cl_publish;
      ConstraintLayout clPublish = ViewBindings.findChildViewById(rootView, id);
      if (clPublish == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_input_question;
      TextView tvInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvInputQuestion == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutHeadHistoryBinding((LinearLayout) rootView, clPublish, tvDay,
          tvInputQuestion, tvYear);
    }
    // Turns the numeric id into its resource name. If tv_day is absent, the message names tv_day
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
