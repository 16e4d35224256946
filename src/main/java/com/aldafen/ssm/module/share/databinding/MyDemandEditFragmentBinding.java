/*
 * Binds the my_demand_edit_fragment layout, rooted at a NestedScrollView, to twenty-one final
 * fields. These cover its two edit inputs, an image list, an agreement check box, several row
 * layouts and text views. Callers get an instance from either inflate overload, or by calling bind
 * on a root they already have. bind checks every id in field order and constructs the binding only
 * when all twenty-one are found. The first absent id stops the search and is reported by resource
 * name.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class MyDemandEditFragmentBinding implements ViewBinding {
  /**
   * The root is the NestedScrollView itself, so getRoot returns that scroll view; the inner rows
   * are reached only through the fields below.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * The two AppCompatEditText fields, this one and editPrice, are the only EditText views in this
   * binding.
   */
  @NonNull
  public final AppCompatEditText editAddContent;

  @NonNull
  public final AppCompatEditText editPrice;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * Typed as CheckBox; bind casts the view found under img_agreement to that class.
   */
  @NonNull
  public final CheckBox imgAgreement;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout ruleLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final AppCompatTextView tvAddCountHint1;

  @NonNull
  public final AppCompatTextView tvAddCountHint2;

  /**
   * The only text field typed as plain TextView; any TextView subclass, including
   * AppCompatTextView, under tv_agreement passes the cast.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPriceHint;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Takes the root and twenty-one views in field order. Eleven parameters share the
   * AppCompatTextView type, so swapping two of them in bind's call would compile and silently bind
   * the wrong views.
   */
  private MyDemandEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatEditText editAddContent,
      @NonNull AppCompatEditText editPrice, @NonNull LinearLayoutCompat imageLayout,
      @NonNull RecyclerView imageRecyclerView, @NonNull CheckBox imgAgreement,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout priceLayout,
      @NonNull RelativeLayout ruleLayout, @NonNull RelativeLayout timeLayout,
      @NonNull AppCompatTextView tvAddCountHint1, @NonNull AppCompatTextView tvAddCountHint2,
      @NonNull TextView tvAgreement, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPriceHint, @NonNull AppCompatTextView tvPublish,
      @NonNull AppCompatTextView tvRule, @NonNull AppCompatTextView tvTimeStart,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType,
      @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editAddContent = editAddContent;
    this.editPrice = editPrice;
    this.imageLayout = imageLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.imgAgreement = imgAgreement;
    this.llAgreement = llAgreement;
    this.priceLayout = priceLayout;
    this.ruleLayout = ruleLayout;
    this.timeLayout = timeLayout;
    this.tvAddCountHint1 = tvAddCountHint1;
    this.tvAddCountHint2 = tvAddCountHint2;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvPriceHint = tvPriceHint;
    this.tvPublish = tvPublish;
    this.tvRule = tvRule;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.typeLayout = typeLayout;
  }

  /**
   * Returns the NestedScrollView that bind was given, typed so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's root; the inflater uses
    // the parent only to build layout params.
    View root = inflater.inflate(R.layout.my_demand_edit_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // With twenty-one lookups, a layout missing several ids reports only the earliest in this
      // order. For example, if both editPrice and tvPublish are absent, the message names
      // editPrice.
      id = R.id.contentLayout;
      // findChildViewById looks only below rootView. A view found under the id but of a different
      // class fails the cast with ClassCastException, rather than being reported as missing.
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editAddContent;
      AppCompatEditText editAddContent = ViewBindings.findChildViewById(rootView, id);
      if (editAddContent == null) {
        break missingId;
      }

      id = R.id.editPrice;
      AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The resource id uses underscores (img_agreement) while the field is camel case
      // (imgAgreement), as with ll_agreement and tv_agreement below. Other ids here, such as
      // editPrice, match their fields exactly.
      id = R.id.img_agreement;
      CheckBox imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ruleLayout;
      RelativeLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // tvAddCountHint1 and tvAddCountHint2 are separate ids and separate fields; each must exist
      // in the layout.
      id = R.id.tvAddCountHint1;
      AppCompatTextView tvAddCountHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCountHint1 == null) {
        break missingId;
      }

      id = R.id.tvAddCountHint2;
      AppCompatTextView tvAddCountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCountHint2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPriceHint;
      AppCompatTextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      AppCompatTextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. The arguments must follow the
      // constructor's parameter order exactly, because many share a type.
      return new MyDemandEditFragmentBinding((NestedScrollView) rootView, contentLayout,
          editAddContent, editPrice, imageLayout, imageRecyclerView, imgAgreement, llAgreement,
          priceLayout, ruleLayout, timeLayout, tvAddCountHint1, tvAddCountHint2, tvAgreement,
          tvContent, tvPriceHint, tvPublish, tvRule, tvTimeStart, tvTitle, tvType, typeLayout);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // it into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
