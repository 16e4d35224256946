/*
 * Binds the together_qsls_edit_fragment layout to typed fields: a ConstraintLayout root plus its
 * edit texts, icons, row containers, an image RecyclerView and labels. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up each
 * required child by id in a fixed order inside a labeled block. The first null lookup breaks out
 * and an exception names that id; otherwise every view is handed to the private constructor at
 * once, so an instance only ever exists with all views present.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

/**
 * Holds one final reference per bound view, so callers reach children through these fields instead
 * of repeated findViewById calls.
 */
public final class TogetherQslsEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root itself here, so clRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final ImageView imgCost;

  @NonNull
  public final ImageView imgPanName;

  @NonNull
  public final ImageView imgPersonCount;

  @NonNull
  public final ImageView imgPersonCountArrow;

  @NonNull
  public final ImageView imgTargetAddressArrow;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView imgUploadVideo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llPersonCount;

  @NonNull
  public final LinearLayout llTargetAddress;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContentLen;

  @NonNull
  public final TextView tvContentTotal;

  @NonNull
  public final TextView tvCost0;

  @NonNull
  public final TextView tvCostaa;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTargetAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * Declared as plain View rather than TextView, so callers get only View methods without a cast;
   * vEmpty below is typed the same way.
   */
  @NonNull
  public final View tvTimeLine;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final View vEmpty;

  /**
   * Takes the root plus 32 child views in the same order as the fields; bind passes the root
   * twice, once as rootView and once as clRoot.
   */
  private TogetherQslsEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ImageView imgAgreement, @NonNull ImageView imgCost, @NonNull ImageView imgPanName,
      @NonNull ImageView imgPersonCount, @NonNull ImageView imgPersonCountArrow,
      @NonNull ImageView imgTargetAddressArrow, @NonNull ImageView imgTime,
      @NonNull ImageView imgUploadVideo, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llPersonCount,
      @NonNull LinearLayout llTargetAddress, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUpload, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvImg, @NonNull TextView tvAgreement, @NonNull TextView tvContentLen,
      @NonNull TextView tvContentTotal, @NonNull TextView tvCost0, @NonNull TextView tvCostaa,
      @NonNull TextView tvPersonCount, @NonNull TextView tvPublish,
      @NonNull TextView tvTargetAddress, @NonNull TextView tvTime, @NonNull TextView tvTimeEnd,
      @NonNull View tvTimeLine, @NonNull TextView tvTimeStart, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.imgAgreement = imgAgreement;
    this.imgCost = imgCost;
    this.imgPanName = imgPanName;
    this.imgPersonCount = imgPersonCount;
    this.imgPersonCountArrow = imgPersonCountArrow;
    this.imgTargetAddressArrow = imgTargetAddressArrow;
    this.imgTime = imgTime;
    this.imgUploadVideo = imgUploadVideo;
    this.llAgreement = llAgreement;
    this.llCost = llCost;
    this.llPersonCount = llPersonCount;
    this.llTargetAddress = llTargetAddress;
    this.llTime = llTime;
    this.llUpload = llUpload;
    this.rlContent = rlContent;
    this.rvImg = rvImg;
    this.tvAgreement = tvAgreement;
    this.tvContentLen = tvContentLen;
    this.tvContentTotal = tvContentTotal;
    this.tvCost0 = tvCost0;
    this.tvCostaa = tvCostaa;
    this.tvPersonCount = tvPersonCount;
    this.tvPublish = tvPublish;
    this.tvTargetAddress = tvTargetAddress;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeLine = tvTimeLine;
    this.tvTimeStart = tvTimeStart;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherQslsEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherQslsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.together_qsls_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated by other means; that root must be a
   * ConstraintLayout holding all 31 ids looked up below.
   */
  @NonNull
  public static TogetherQslsEditFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    missingId: {
      // The root becomes clRoot by cast rather than by lookup, so a root of another type fails
      // here with ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each step stores the id first and then looks it up, so a null result breaks out with id
      // still set: if et_content is found but et_title is not, id holds R.id.et_title and no later
      // lookups run.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.img_cost;
      ImageView imgCost = ViewBindings.findChildViewById(rootView, id);
      if (imgCost == null) {
        break missingId;
      }

      id = R.id.img_pan_name;
      ImageView imgPanName = ViewBindings.findChildViewById(rootView, id);
      if (imgPanName == null) {
        break missingId;
      }

      id = R.id.img_person_count;
      ImageView imgPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonCount == null) {
        break missingId;
      }

      id = R.id.img_person_count_arrow;
      ImageView imgPersonCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonCountArrow == null) {
        break missingId;
      }

      id = R.id.img_target_address_arrow;
      ImageView imgTargetAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetAddressArrow == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.img_upload_video;
      ImageView imgUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadVideo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_person_count;
      LinearLayout llPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (llPersonCount == null) {
        break missingId;
      }

      id = R.id.ll_target_address;
      LinearLayout llTargetAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTargetAddress == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_img;
      // findChildViewById is generic and casts to the declared type, so a view of another class
      // under rv_img fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content_len;
      TextView tvContentLen = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLen == null) {
        break missingId;
      }

      id = R.id.tv_content_total;
      TextView tvContentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTotal == null) {
        break missingId;
      }

      id = R.id.tv_cost0;
      TextView tvCost0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCost0 == null) {
        break missingId;
      }

      id = R.id.tv_costaa;
      TextView tvCostaa = ViewBindings.findChildViewById(rootView, id);
      if (tvCostaa == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_target_address;
      TextView tvTargetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under tv_time_line satisfies this check; the
      // same holds for v_empty below.
      id = R.id.tv_time_line;
      View tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null, so every constructor argument is
      // present.
      return new TogetherQslsEditFragmentBinding((ConstraintLayout) rootView, clRoot, etContent,
          etTitle, imgAgreement, imgCost, imgPanName, imgPersonCount, imgPersonCountArrow,
          imgTargetAddressArrow, imgTime, imgUploadVideo, llAgreement, llCost, llPersonCount,
          llTargetAddress, llTime, llUpload, rlContent, rvImg, tvAgreement, tvContentLen,
          tvContentTotal, tvCost0, tvCostaa, tvPersonCount, tvPublish, tvTargetAddress, tvTime,
          tvTimeEnd, tvTimeLine, tvTimeStart, vEmpty);
    }
    // Only reached through a break; getResourceName turns the saved int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name, so a layout lacking one of the ids fails at bind
    // time rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
