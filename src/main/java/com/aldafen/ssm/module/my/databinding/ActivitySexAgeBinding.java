/*
 * Binds the activity_sex_age layout to five typed fields over a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind, which looks up the five ids in order and stores
 * them with the root cast to ConstraintLayout. The first id not found stops bind with a
 * NullPointerException naming that resource, so a returned binding always has all five views.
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

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

public final class ActivitySexAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.my_setting_titleBar. The field name comes from that id, not from this
   * layout's name.
   */
  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDescAge;

  @NonNull
  public final TextView tvDescSex;

  @NonNull
  public final TextView tvSex;

  private ActivitySexAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mySettingTitleBar, @NonNull TextView tvAge, @NonNull TextView tvDescAge,
      @NonNull TextView tvDescSex, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.mySettingTitleBar = mySettingTitleBar;
    this.tvAge = tvAge;
    this.tvDescAge = tvDescAge;
    this.tvDescSex = tvDescSex;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment happens below. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sex_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexAgeBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup's id, so the throw below can name whichever one broke out of
    // the block. For example, a missing tv_desc_sex leaves id as R.id.tv_desc_sex.
    int id;
    missingId: {
      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_desc_age;
      TextView tvDescAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAge == null) {
        break missingId;
      }

      id = R.id.tv_desc_sex;
      TextView tvDescSex = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSex == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new ActivitySexAgeBinding((ConstraintLayout) rootView, mySettingTitleBar, tvAge,
          tvDescAge, tvDescSex, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
