/*
 * Binds the anti-bidding form layout to typed fields. inflate loads the layout and hands the root
 * to bind, which looks up sixteen child views by id in a fixed order and builds the binding only
 * when every one is present. The fields are final and set once in the private constructor, so
 * callers reach views through the binding instead of repeating lookups. A missing view ends
 * binding with a NullPointerException that names that id.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityAntiBiddingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot().
   */
  private final ConstraintLayout rootView;

  public final Button btnSubmit;

  public final EditText etDesc;

  public final EditText etModel;

  public final EditText etPrice;

  public final RadioGroup radioGroup;

  public final RadioButton rbQualityCheckOne;

  public final RadioButton rbQualityCheckTow;

  public final RecyclerView rv;

  public final CommonTitleBar titleBar;

  public final TextView tvCategory;

  /**
   * Declared as AppCompatTextView, so the view under this id must be of that class, or bind fails
   * with a ClassCastException.
   */
  public final AppCompatTextView tvDescTipsAi;

  public final TextView tvSubtitleCategory;

  public final TextView tvSubtitleDesc;

  public final TextView tvSubtitleModel;

  public final TextView tvSubtitlePrice;

  public final TextView tvSubtitleQuality;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private GoodsActivityAntiBiddingBinding(ConstraintLayout rootView,
      Button btnSubmit, EditText etDesc, EditText etModel,
      EditText etPrice, RadioGroup radioGroup,
      RadioButton rbQualityCheckOne, RadioButton rbQualityCheckTow,
      RecyclerView rv, CommonTitleBar titleBar, TextView tvCategory,
      AppCompatTextView tvDescTipsAi, TextView tvSubtitleCategory,
      TextView tvSubtitleDesc, TextView tvSubtitleModel,
      TextView tvSubtitlePrice, TextView tvSubtitleQuality) {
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

  /**
   * Returns the layout's top view, typed as ConstraintLayout because bind casts it to that class.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no parent layout params.
   */
  public static GoodsActivityAntiBiddingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  public static GoodsActivityAntiBiddingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterward lets bind run on the same root whether
    // or not it was attached. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.goods_activity_anti_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure inside bind propagates out of inflate as a NullPointerException.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it holds every required id.
   */
  public static GoodsActivityAntiBiddingBinding bind(View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that
    // failed. For example, if btnSubmit and etDesc are found but etModel is not, id is
    // R.id.etModel and no later views are searched.
    missingId: {
      id = R.id.btnSubmit;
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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GoodsActivityAntiBiddingBinding((ConstraintLayout) rootView, btnSubmit, etDesc,
          etModel, etPrice, radioGroup, rbQualityCheckOne, rbQualityCheckTow, rv, titleBar,
          tvCategory, tvDescTipsAi, tvSubtitleCategory, tvSubtitleDesc, tvSubtitleModel,
          tvSubtitlePrice, tvSubtitleQuality);
    }
    // Turns the numeric id into its resource name, in the form package:id/etModel, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a required view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
