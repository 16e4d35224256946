/*
 * Gives typed access to the views of the crowdfunding_publish_fragment layout, whose root is a
 * NestedScrollView. Either inflate method builds the layout and hands the root to bind. bind
 * resolves twenty-seven required child views, among them two RecyclerViews, three editable fields
 * and many text labels, in one fixed order. It builds the binding only if all of them exist;
 * otherwise it throws a NullPointerException naming the first one missing. The object holds only
 * final references set once in the constructor, and getRoot returns the scrolling root for a
 * fragment to show.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.view.ScrollEditText;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingPublishFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is handed to NestedScrollView as its last step, so
   * binding a root of any other class throws ClassCastException even when every child was found.
   */
  private final NestedScrollView rootView;

  public final RecyclerView addImageRecyclerView;

  public final RecyclerView addPatentRecycler;

  public final LinearLayoutCompat contentLayout;

  public final AppCompatEditText edCorwdfundNameText;

  public final ScrollEditText editContent;

  public final AppCompatEditText editPrice;

  public final ScrollEditText editRewardRule;

  public final AppCompatImageView iconVideo;

  public final LinearLayoutCompat imageLayout;

  public final ImageView imgAgreement;

  public final LinearLayout llAgreement;

  public final RelativeLayout locationLayout;

  public final RelativeLayout timeLayout;

  public final TextView tvAgreement;

  public final AppCompatTextView tvCountHint1;

  public final AppCompatTextView tvCountHint2;

  public final AppCompatTextView tvCountName;

  public final AppCompatTextView tvIdea;

  public final AppCompatTextView tvLocation;

  public final AppCompatTextView tvProduct;

  public final AppCompatTextView tvPublish;

  public final AppCompatTextView tvRewardRule1;

  public final AppCompatTextView tvRewardRule2;

  public final AppCompatTextView tvSave;

  public final AppCompatTextView tvTimeStart;

  public final AppCompatTextView tvType;

  public final RelativeLayout typeLayout;

  /**
   * Private so that a binding can only come from bind, which guarantees every argument passed here
   * is non-null.
   */
  private CrowdfundingPublishFragmentBinding(NestedScrollView rootView,
      RecyclerView addImageRecyclerView, RecyclerView addPatentRecycler,
      LinearLayoutCompat contentLayout, AppCompatEditText edCorwdfundNameText,
      ScrollEditText editContent, AppCompatEditText editPrice, ScrollEditText editRewardRule,
      AppCompatImageView iconVideo, LinearLayoutCompat imageLayout, ImageView imgAgreement,
      LinearLayout llAgreement, RelativeLayout locationLayout, RelativeLayout timeLayout,
      TextView tvAgreement, AppCompatTextView tvCountHint1, AppCompatTextView tvCountHint2,
      AppCompatTextView tvCountName, AppCompatTextView tvIdea, AppCompatTextView tvLocation,
      AppCompatTextView tvProduct, AppCompatTextView tvPublish, AppCompatTextView tvRewardRule1,
      AppCompatTextView tvRewardRule2, AppCompatTextView tvSave, AppCompatTextView tvTimeStart,
      AppCompatTextView tvType, RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.addImageRecyclerView = addImageRecyclerView;
    this.addPatentRecycler = addPatentRecycler;
    this.contentLayout = contentLayout;
    this.edCorwdfundNameText = edCorwdfundNameText;
    this.editContent = editContent;
    this.editPrice = editPrice;
    this.editRewardRule = editRewardRule;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.imgAgreement = imgAgreement;
    this.llAgreement = llAgreement;
    this.locationLayout = locationLayout;
    this.timeLayout = timeLayout;
    this.tvAgreement = tvAgreement;
    this.tvCountHint1 = tvCountHint1;
    this.tvCountHint2 = tvCountHint2;
    this.tvCountName = tvCountName;
    this.tvIdea = tvIdea;
    this.tvLocation = tvLocation;
    this.tvProduct = tvProduct;
    this.tvPublish = tvPublish;
    this.tvRewardRule1 = tvRewardRule1;
    this.tvRewardRule2 = tvRewardRule2;
    this.tvSave = tvSave;
    this.tvTimeStart = tvTimeStart;
    this.tvType = tvType;
    this.typeLayout = typeLayout;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the caller must attach getRoot on its own.
   */
  public static CrowdfundingPublishFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout parameters for that container
   * while still returning the root itself; LayoutInflater would return the parent instead if asked
   * to attach. With attachToParent true, parent must be non-null because addView is called on it.
   */
  public static CrowdfundingPublishFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crowdfunding_publish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first absence, so only one missing view is ever
   * reported. Example: if both tvPublish and tvSave are absent, tvPublish is checked earlier and
   * is the one named. Reordering these steps changes which ID appears in the error but not whether
   * binding succeeds.
   */
  public static CrowdfundingPublishFragmentBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.addImageRecyclerView;
      // The result of the generic lookup is cast to the declared type on assignment, so a view
      // with this ID of another class fails with ClassCastException instead of being skipped.
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.addPatentRecycler;
      RecyclerView addPatentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addPatentRecycler == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edCorwdfundNameText;
      AppCompatEditText edCorwdfundNameText = ViewBindings.findChildViewById(rootView, id);
      if (edCorwdfundNameText == null) {
        break missingId;
      }

      id = R.id.editContent;
      ScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editPrice;
      AppCompatEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.editRewardRule;
      ScrollEditText editRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (editRewardRule == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Layout IDs here mix snake_case and camelCase while fields are camelCase, so img_agreement
      // maps to imgAgreement; search the layout by the ID written in these lookups, not by the
      // field name.
      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // This timeLayout is a RelativeLayout, unlike the LinearLayout of the same ID name in the
      // feed item binding; each binding looks up the ID inside its own root only.
      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountHint1;
      AppCompatTextView tvCountHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint1 == null) {
        break missingId;
      }

      id = R.id.tvCountHint2;
      AppCompatTextView tvCountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint2 == null) {
        break missingId;
      }

      id = R.id.tvCountName;
      AppCompatTextView tvCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountName == null) {
        break missingId;
      }

      id = R.id.tvIdea;
      AppCompatTextView tvIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvIdea == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      AppCompatTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRewardRule1;
      AppCompatTextView tvRewardRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRule1 == null) {
        break missingId;
      }

      id = R.id.tvRewardRule2;
      AppCompatTextView tvRewardRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRule2 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      AppCompatTextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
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

      // Only reachable once all twenty-seven lookups succeeded, which is why every public field of
      // the result is non-null.
      return new CrowdfundingPublishFragmentBinding((NestedScrollView) rootView, addImageRecyclerView,
          addPatentRecycler, contentLayout, edCorwdfundNameText, editContent, editPrice,
          editRewardRule, iconVideo, imageLayout, imgAgreement, llAgreement, locationLayout,
          timeLayout, tvAgreement, tvCountHint1, tvCountHint2, tvCountName, tvIdea, tvLocation,
          tvProduct, tvPublish, tvRewardRule1, tvRewardRule2, tvSave, tvTimeStart, tvType,
          typeLayout);
    }
    // id still holds the ID whose lookup failed because each step assigns it before searching;
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
