/*
 * View binding for the publish-history layout. inflate builds the view tree, and bind looks up the
 * two input fields, the divider line and the title bar by id, then stores them in final fields
 * around the root ConstraintLayout. If any lookup fails, bind throws NullPointerException naming
 * that id, so no partially filled binding is ever returned.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.R;

public final class ActivityPublishHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputDesc;

  @NonNull
  public final EditText etInputTime;

  @NonNull
  public final View homeDetailsLine;

  @NonNull
  public final ConstraintLayout lLayoutBg;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPublishHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputDesc, @NonNull EditText etInputTime, @NonNull View homeDetailsLine,
      @NonNull ConstraintLayout lLayoutBg, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etInputDesc = etInputDesc;
    this.etInputTime = etInputTime;
    this.homeDetailsLine = homeDetailsLine;
    this.lLayoutBg = lLayoutBg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view missing from the
    // layout.
    missingId: {
      id = R.id.et_input_desc;
      EditText etInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (etInputDesc == null) {
        break missingId;
      }

      id = R.id.et_input_time;
      EditText etInputTime = ViewBindings.findChildViewById(rootView, id);
      if (etInputTime == null) {
        break missingId;
      }

      id = R.id.home_details_line;
      View homeDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsLine == null) {
        break missingId;
      }

      // The root doubles as lLayoutBg, so this view is taken by cast rather than looked up.
      ConstraintLayout lLayoutBg = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPublishHistoryBinding((ConstraintLayout) rootView, etInputDesc, etInputTime,
          homeDetailsLine, lLayoutBg, titleBar);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
