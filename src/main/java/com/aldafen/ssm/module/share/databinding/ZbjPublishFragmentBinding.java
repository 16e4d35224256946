/*
 * Binds the zbj_publish_fragment layout to final, typed references to its NestedScrollView root
 * and thirty-five child views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view they already hold. bind looks up every
 * required child by id and stops at the first one that is absent. Otherwise it passes all of them
 * to the private constructor. The instance holds no other state, and none of its fields change
 * after construction.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Instances come only from bind, since the constructor is private, so every binding that exists
 * has passed all of bind's lookups.
 */
public final class ZbjPublishFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it is given to
   * NestedScrollView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null, because bind
   * builds an instance only after each lookup has found its view.
   */
  @NonNull
  public final AppCompatTextView acTvTitleUploadFile;

  @NonNull
  public final AppCompatTextView acTvTitleUploadFileTag;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatEditText edZBJName;

  @NonNull
  public final RelativeLayout edidRulaLayout;

  @NonNull
  public final ScrollEditText editContent;

  @NonNull
  public final AppCompatEditText editPrice;

  @NonNull
  public final ScrollEditText editRule;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final RelativeLayout invoiceLayout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupRule;

  @NonNull
  public final RadioButton radioN;

  @NonNull
  public final RadioButton radioP;

  @NonNull
  public final RadioButton radioRuleN;

  @NonNull
  public final RadioButton radioRuleP;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCountABJName;

  @NonNull
  public final AppCompatTextView tvCountContent;

  @NonNull
  public final AppCompatTextView tvCountRule;

  @NonNull
  public final AppCompatTextView tvNeed;

  @NonNull
  public final AppCompatTextView tvPriceHint;

  @NonNull
  public final AppCompatTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Only stores its arguments; their order must match the call in bind exactly, because many
   * parameters share a type (fifteen are AppCompatTextView) and a swapped pair would still compile
   * while wiring the wrong views to the wrong fields.
   */
  private ZbjPublishFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView acTvTitleUploadFile,
      @NonNull AppCompatTextView acTvTitleUploadFileTag, @NonNull RecyclerView addImageRecyclerView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatEditText edZBJName,
      @NonNull RelativeLayout edidRulaLayout, @NonNull ScrollEditText editContent,
      @NonNull AppCompatEditText editPrice, @NonNull ScrollEditText editRule,
      @NonNull AppCompatImageView iconVideo, @NonNull LinearLayoutCompat imageLayout,
      @NonNull ImageView imgAgreement, @NonNull RelativeLayout invoiceLayout,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout priceLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupRule, @NonNull RadioButton radioN, @NonNull RadioButton radioP,
      @NonNull RadioButton radioRuleN, @NonNull RadioButton radioRuleP,
      @NonNull RelativeLayout timeLayout, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvCountABJName, @NonNull AppCompatTextView tvCountContent,
      @NonNull AppCompatTextView tvCountRule, @NonNull AppCompatTextView tvNeed,
      @NonNull AppCompatTextView tvPriceHint, @NonNull AppCompatTextView tvPublish,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSolution,
      @NonNull AppCompatTextView tvTimeStart, @NonNull AppCompatTextView tvType,
      @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.acTvTitleUploadFile = acTvTitleUploadFile;
    this.acTvTitleUploadFileTag = acTvTitleUploadFileTag;
    this.addImageRecyclerView = addImageRecyclerView;
    this.contentLayout = contentLayout;
    this.edZBJName = edZBJName;
    this.edidRulaLayout = edidRulaLayout;
    this.editContent = editContent;
    this.editPrice = editPrice;
    this.editRule = editRule;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.imgAgreement = imgAgreement;
    this.invoiceLayout = invoiceLayout;
    this.llAgreement = llAgreement;
    this.llPrice = llPrice;
    this.priceLayout = priceLayout;
    this.radioGroup = radioGroup;
    this.radioGroupRule = radioGroupRule;
    this.radioN = radioN;
    this.radioP = radioP;
    this.radioRuleN = radioRuleN;
    this.radioRuleP = radioRuleP;
    this.timeLayout = timeLayout;
    this.tvAgreement = tvAgreement;
    this.tvCountABJName = tvCountABJName;
    this.tvCountContent = tvCountContent;
    this.tvCountRule = tvCountRule;
    this.tvNeed = tvNeed;
    this.tvPriceHint = tvPriceHint;
    this.tvPublish = tvPublish;
    this.tvSave = tvSave;
    this.tvSolution = tvSolution;
    this.tvTimeStart = tvTimeStart;
    this.tvType = tvType;
    this.typeLayout = typeLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use
   * scroll-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build
   * LayoutParams from and the view is attached nowhere; the caller must add it somewhere itself.
   */
  @NonNull
  public static ZbjPublishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so it can build layout parameters that suit that container, but
   * always inflates unattached; any attaching is done below by addView.
   */
  @NonNull
  public static ZbjPublishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zbj_publish_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-five ids, not only a freshly inflated one;
   * findChildViewById returns null when no descendant carries the id, and that null leads to the
   * exception at the end.
   */
  @NonNull
  public static ZbjPublishFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one, so after a break it
      // holds the id of the first view found missing; if edZBJName and editPrice were both absent,
      // only edZBJName would be reported.
      id = R.id.acTv_title_upload_file;
      // findChildViewById is generic in its return type, so the cast happens at this assignment; a
      // view with this id but a different class throws ClassCastException here rather than
      // producing null.
      AppCompatTextView acTvTitleUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (acTvTitleUploadFile == null) {
        break missingId;
      }

      id = R.id.acTv_title_upload_file_tag;
      AppCompatTextView acTvTitleUploadFileTag = ViewBindings.findChildViewById(rootView, id);
      if (acTvTitleUploadFileTag == null) {
        break missingId;
      }

      id = R.id.addImageRecyclerView;
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edZBJName;
      AppCompatEditText edZBJName = ViewBindings.findChildViewById(rootView, id);
      if (edZBJName == null) {
        break missingId;
      }

      id = R.id.edidRulaLayout;
      RelativeLayout edidRulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (edidRulaLayout == null) {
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

      id = R.id.editRule;
      ScrollEditText editRule = ViewBindings.findChildViewById(rootView, id);
      if (editRule == null) {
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

      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Each group and each radio button is checked separately by id; bind checks only that each
      // one exists, not how they are nested in the layout.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupRule;
      RadioGroup radioGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRule == null) {
        break missingId;
      }

      id = R.id.radioN;
      RadioButton radioN = ViewBindings.findChildViewById(rootView, id);
      if (radioN == null) {
        break missingId;
      }

      id = R.id.radioP;
      RadioButton radioP = ViewBindings.findChildViewById(rootView, id);
      if (radioP == null) {
        break missingId;
      }

      id = R.id.radioRuleN;
      RadioButton radioRuleN = ViewBindings.findChildViewById(rootView, id);
      if (radioRuleN == null) {
        break missingId;
      }

      id = R.id.radioRuleP;
      RadioButton radioRuleP = ViewBindings.findChildViewById(rootView, id);
      if (radioRuleP == null) {
        break missingId;
      }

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

      id = R.id.tvCountABJName;
      AppCompatTextView tvCountABJName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountABJName == null) {
        break missingId;
      }

      id = R.id.tvCountContent;
      AppCompatTextView tvCountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountContent == null) {
        break missingId;
      }

      id = R.id.tvCountRule;
      AppCompatTextView tvCountRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRule == null) {
        break missingId;
      }

      id = R.id.tvNeed;
      AppCompatTextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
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

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSolution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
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

      // The final lookup; when it succeeds, control falls through to the constructor call instead
      // of leaving the labeled block.
      id = R.id.typeLayout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeed; the root is cast only here, after the
      // lookups, so a wrongly typed root whose children are all present fails with
      // ClassCastException, not the missing-view message.
      return new ZbjPublishFragmentBinding((NestedScrollView) rootView, acTvTitleUploadFile,
          acTvTitleUploadFileTag, addImageRecyclerView, contentLayout, edZBJName, edidRulaLayout,
          editContent, editPrice, editRule, iconVideo, imageLayout, imgAgreement, invoiceLayout,
          llAgreement, llPrice, priceLayout, radioGroup, radioGroupRule, radioN, radioP,
          radioRuleN, radioRuleP, timeLayout, tvAgreement, tvCountABJName, tvCountContent,
          tvCountRule, tvNeed, tvPriceHint, tvPublish, tvSave, tvSolution, tvTimeStart, tvType,
          typeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a form such as id/edZBJName rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it, and a mismatch between the layout and these ids shows up on the first bind
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
