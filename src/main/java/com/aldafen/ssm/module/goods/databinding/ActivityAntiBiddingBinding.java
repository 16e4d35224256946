/*
 * Gives typed, non-null access to the views of the activity_anti_bidding layout, whose root must
 * be a ConstraintLayout. Either inflate overload loads that layout and passes the root to bind.
 * bind looks up each required child by id in a fixed order, and only when every lookup succeeds
 * does it call the private constructor, so every instance has all of its fields set. A missing
 * view stops binding with a NullPointerException naming the first id not found. Callers keep the
 * instance, read the public fields directly and use getRoot as the view to install as content.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.module.goods.R;

/**
 * Implements ViewBinding, so code that handles any binding can reach the inflated hierarchy
 * through getRoot alone.
 */
public final class ActivityAntiBiddingBinding implements ViewBinding {
  /**
   * Kept private; bind sets it through a cast, and getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbQualityCheckOne;

  @NonNull
  public final RadioButton rbQualityCheckTow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescTipsAi;

  @NonNull
  public final TextView tvSubtitleCategory;

  @NonNull
  public final TextView tvSubtitleDesc;

  @NonNull
  public final TextView tvSubtitleModel;

  @NonNull
  public final TextView tvSubtitlePrice;

  @NonNull
  public final TextView tvSubtitleQuality;

  /**
   * Private, so bind is the sole path to an instance; it only stores references and checks
   * nothing, relying on bind having found every view first.
   */
  private ActivityAntiBiddingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etDesc, @NonNull EditText etModel, @NonNull EditText etPrice,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbQualityCheckOne,
      @NonNull RadioButton rbQualityCheckTow, @NonNull RecyclerView rv,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvCategory,
      @NonNull AppCompatTextView tvDescTipsAi, @NonNull TextView tvSubtitleCategory,
      @NonNull TextView tvSubtitleDesc, @NonNull TextView tvSubtitleModel,
      @NonNull TextView tvSubtitlePrice, @NonNull TextView tvSubtitleQuality) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDesc = etDesc;
    this.etModel = etModel;
    this.etPrice = etPrice;
    this.radioGroup = radioGroup;
    this.rbQualityCheckOne = rbQualityCheckOne;
    this.rbQualityCheckTow = rbQualityCheckTow;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCategory = tvCategory;
    this.tvDescTipsAi = tvDescTipsAi;
    this.tvSubtitleCategory = tvSubtitleCategory;
    this.tvSubtitleDesc = tvSubtitleDesc;
    this.tvSubtitleModel = tvSubtitleModel;
    this.tvSubtitlePrice = tvSubtitlePrice;
    this.tvSubtitleQuality = tvSubtitleQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, which
    // suits passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs to cast; attaching is done by hand below, and a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_anti_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiBiddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; id is
    // declared outside it so the failing id is still readable afterward.
    missingId: {
      id = R.id.btnSubmit;
      // The lookup result is cast to the declared type on assignment, so a view of an unrelated
      // class under this id throws ClassCastException here instead of breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etModel;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbQualityCheckOne;
      RadioButton rbQualityCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (rbQualityCheckOne == null) {
        break missingId;
      }

      id = R.id.rbQualityCheckTow;
      RadioButton rbQualityCheckTow = ViewBindings.findChildViewById(rootView, id);
      if (rbQualityCheckTow == null) {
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

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescTipsAi;
      AppCompatTextView tvDescTipsAi = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTipsAi == null) {
        break missingId;
      }

      id = R.id.tvSubtitleCategory;
      TextView tvSubtitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCategory == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDesc;
      TextView tvSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.tvSubtitleModel;
      TextView tvSubtitleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleModel == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePrice;
      TextView tvSubtitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePrice == null) {
        break missingId;
      }

      id = R.id.tvSubtitleQuality;
      TextView tvSubtitleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleQuality == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout root to be
      // a ConstraintLayout, otherwise ClassCastException is thrown after all children were found.
      return new ActivityAntiBiddingBinding((ConstraintLayout) rootView, btnSubmit, etDesc, etModel,
          etPrice, radioGroup, rbQualityCheckOne, rbQualityCheckTow, rv, titleBar, tvCategory,
          tvDescTipsAi, tvSubtitleCategory, tvSubtitleDesc, tvSubtitleModel, tvSubtitlePrice,
          tvSubtitleQuality);
    }
    // Example: if btnSubmit and etDesc are found but etModel is not, id still holds R.id.etModel,
    // so the message carries etModel's full resource name and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
