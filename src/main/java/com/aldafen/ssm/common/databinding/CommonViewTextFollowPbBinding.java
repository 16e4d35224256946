/*
 * Binds R.layout.common_view_text_follow_pb and keeps its RelativeLayout root, a ProgressBar and
 * an AppCompatTextView as typed fields. inflate creates the tree and hands it to bind. bind looks
 * up progressTip and then tvProgress, and constructs an instance only when both exist; otherwise
 * it throws a NullPointerException naming the missing ID.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonViewTextFollowPbBinding implements ViewBinding {
  /**
   * The root as passed to bind, narrowed to RelativeLayout and returned only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressTip;

  @NonNull
  public final AppCompatTextView tvProgress;

  private CommonViewTextFollowPbBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressTip, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.progressTip = progressTip;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTextFollowPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTextFollowPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root. The parent contributes only
    // LayoutParams, and the optional attach happens just after.
    View root = inflater.inflate(R.layout.common_view_text_follow_pb, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTextFollowPbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If progressTip is found but tvProgress is not, id is R.id.tvProgress at the break and that
    // name is reported.
    missingId: {
      id = R.id.progressTip;
      ProgressBar progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout for this cast to succeed.
      return new CommonViewTextFollowPbBinding((RelativeLayout) rootView, progressTip, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
