/*
 * Holds typed references to the views of the together_publish_fragment layout: text inputs, image
 * views, row containers, two RecyclerViews and many labels, all under a ConstraintLayout root.
 * inflate inflates the layout against the optional parent, attaches it only on request, and passes
 * the root to bind. bind casts the root, then looks up each child id in field order inside one
 * labeled block; the first null lookup leaves the block and an exception names that id. Only a
 * complete lookup reaches the private constructor, which copies each view into a public final
 * field for callers to read.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.view.ScrollEditText;
import com.aldafen.ssm.common.ui.TopicEditTextView;
import com.aldafen.ssm.module.together.R;

public final class TogetherPublishFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up, so this field
   * can never be the cause of the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTopic;

  /**
   * Declared as ScrollEditText, so the view with id et_content must be that class or a subclass;
   * the assignment in bind casts and throws ClassCastException otherwise.
   */
  @NonNull
  public final ScrollEditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Same rule as etContent: the view at et_topic_content must be a TopicEditTextView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TopicEditTextView etTopicContent;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final ImageView imgClose;

  /**
   * Unlike the plain ImageView fields around them, imgCost, imgPanName and imgPersonCount are
   * typed AppCompatImageView, so the layout must declare those three with that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView imgCost;

  @NonNull
  public final AppCompatImageView imgPanName;

  @NonNull
  public final AppCompatImageView imgPersonCount;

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
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSearchLabel;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvContentLen;

  @NonNull
  public final TextView tvContentTotal;

  @NonNull
  public final TextView tvCost0;

  @NonNull
  public final TextView tvCostaa;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExitConfirm;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvQsls;

  @NonNull
  public final TextView tvTargetAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * Typed as plain View rather than TextView despite the tv prefix, so only View methods are
   * reachable through it, and bind accepts a view of any class at tv_time_line.
   */
  @NonNull
  public final View tvTimeLine;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTopic;

  /**
   * Also a plain View, so any view class at v_indicator satisfies bind.
   */
  @NonNull
  public final View vIndicator;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or LinearLayout
   * arguments in the call from bind would still compile and bind the wrong views to the fields.
   * The constructor is private and bind is its only caller, so every field is non-null once an
   * instance exists.
   */
  private TogetherPublishFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clTopic, @NonNull ScrollEditText etContent,
      @NonNull EditText etTitle, @NonNull TopicEditTextView etTopicContent,
      @NonNull ImageView imgAgreement, @NonNull ImageView imgClose, @NonNull AppCompatImageView imgCost,
      @NonNull AppCompatImageView imgPanName, @NonNull AppCompatImageView imgPersonCount,
      @NonNull ImageView imgPersonCountArrow, @NonNull ImageView imgTargetAddressArrow,
      @NonNull ImageView imgTime, @NonNull ImageView imgUploadVideo,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llPersonCount, @NonNull LinearLayout llTargetAddress,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTitle, @NonNull LinearLayout llUpload,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvImg,
      @NonNull RecyclerView rvSearchLabel, @NonNull TextView tvAgreement, @NonNull TextView tvCircle,
      @NonNull TextView tvContentLen, @NonNull TextView tvContentTotal, @NonNull TextView tvCost0,
      @NonNull TextView tvCostaa, @NonNull TextView tvExit, @NonNull TextView tvExitConfirm,
      @NonNull TextView tvPersonCount, @NonNull TextView tvPublish, @NonNull TextView tvQsls,
      @NonNull TextView tvTargetAddress, @NonNull TextView tvTime, @NonNull TextView tvTimeEnd,
      @NonNull View tvTimeLine, @NonNull TextView tvTimeStart, @NonNull TextView tvTopic,
      @NonNull View vIndicator) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.clTopic = clTopic;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.etTopicContent = etTopicContent;
    this.imgAgreement = imgAgreement;
    this.imgClose = imgClose;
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
    this.llTitle = llTitle;
    this.llUpload = llUpload;
    this.rlContent = rlContent;
    this.rvImg = rvImg;
    this.rvSearchLabel = rvSearchLabel;
    this.tvAgreement = tvAgreement;
    this.tvCircle = tvCircle;
    this.tvContentLen = tvContentLen;
    this.tvContentTotal = tvContentTotal;
    this.tvCost0 = tvCost0;
    this.tvCostaa = tvCostaa;
    this.tvExit = tvExit;
    this.tvExitConfirm = tvExitConfirm;
    this.tvPersonCount = tvPersonCount;
    this.tvPublish = tvPublish;
    this.tvQsls = tvQsls;
    this.tvTargetAddress = tvTargetAddress;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeLine = tvTimeLine;
    this.tvTimeStart = tvTimeStart;
    this.tvTopic = tvTopic;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherPublishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherPublishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; the
    // attach step follows separately, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.together_publish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherPublishFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself stands in for clRoot, so no lookup happens here; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before any child id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each check writes id before its lookup, so on a break id names the view that failed. If
      // et_title and tv_publish are both absent, et_title is checked first, the block exits there,
      // and only et_title appears in the message.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      // Each assignment casts the found view to the declared type, so a view with the right id but
      // the wrong class throws ClassCastException rather than taking the missing-id path.
      id = R.id.et_content;
      ScrollEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_topic_content;
      TopicEditTextView etTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (etTopicContent == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Lookups search every descendant of the root, not only direct children, so the order of
      // these checks follows the field order and need not match how the views are nested in the
      // layout.
      id = R.id.img_cost;
      AppCompatImageView imgCost = ViewBindings.findChildViewById(rootView, id);
      if (imgCost == null) {
        break missingId;
      }

      id = R.id.img_pan_name;
      AppCompatImageView imgPanName = ViewBindings.findChildViewById(rootView, id);
      if (imgPanName == null) {
        break missingId;
      }

      id = R.id.img_person_count;
      AppCompatImageView imgPersonCount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // rv_img and rv_search_label must both be RecyclerView or a subclass; the binding only finds
      // them and sets nothing on them.
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_search_label;
      RecyclerView rvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLabel == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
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

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_exit_confirm;
      TextView tvExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvExitConfirm == null) {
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

      id = R.id.tv_qsls;
      TextView tvQsls = ViewBindings.findChildViewById(rootView, id);
      if (tvQsls == null) {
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

      // Declared as View, so this lookup casts to View and cannot throw ClassCastException
      // whatever class the layout uses.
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

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Last check in the chain: if every earlier id was found and only v_indicator is absent, the
      // message names v_indicator; reaching the return below means none of the ids were missing.
      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; this cast cannot fail here because the same
      // cast at the start of the block already succeeded.
      return new TogetherPublishFragmentBinding((ConstraintLayout) rootView, clRoot, clTitle,
          clTopic, etContent, etTitle, etTopicContent, imgAgreement, imgClose, imgCost, imgPanName,
          imgPersonCount, imgPersonCountArrow, imgTargetAddressArrow, imgTime, imgUploadVideo,
          llAgreement, llCost, llPersonCount, llTargetAddress, llTime, llTitle, llUpload,
          rlContent, rvImg, rvSearchLabel, tvAgreement, tvCircle, tvContentLen, tvContentTotal,
          tvCost0, tvCostaa, tvExit, tvExitConfirm, tvPersonCount, tvPublish, tvQsls,
          tvTargetAddress, tvTime, tvTimeEnd, tvTimeLine, tvTimeStart, tvTopic, vIndicator);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
