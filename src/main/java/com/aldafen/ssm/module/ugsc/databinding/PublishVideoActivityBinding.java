/*
 * Holds typed references to the views of the publish_video_activity layout so callers can reach
 * them without looking each one up again. Both inflate overloads end in bind, and bind can also be
 * handed a root that was inflated elsewhere. bind resolves each required child by id in a fixed
 * order and builds the instance only when every one is found; the first absent id ends the search
 * and is reported by its resource name in a NullPointerException. The root is cast to
 * ConstraintLayout, so a layout with any other root type fails with a ClassCastException instead.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.TopicEditTextView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * Every public field is final and assigned once in the private constructor, so a binding refers to
 * the same view objects for as long as it is held; a second bind on the same root repeats every
 * lookup and yields a separate instance pointing at the same views.
 */
public final class PublishVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final TopicEditTextView etContent;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final ImageView imgAllowCreation;

  @NonNull
  public final ImageView imgCreationDesc;

  @NonNull
  public final ImageView imgPanName;

  @NonNull
  public final ImageView imgPanNameInfo;

  @NonNull
  public final ImageView imgPenNameArrow;

  @NonNull
  public final RImageView imgVideoCover;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llAllowCreation;

  @NonNull
  public final LinearLayout llCreationDesc;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPenName;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final TextView rbAi;

  @NonNull
  public final TextView rbAllow;

  @NonNull
  public final TextView rbDeny;

  @NonNull
  public final TextView rbNetwork;

  @NonNull
  public final TextView rbTake;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RecyclerView rvSearchLabel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAllowCreation;

  @NonNull
  public final TextView tvCreationDesc;

  @NonNull
  public final RTextView tvEditorCover;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvExitConfirm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPenName;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ConstraintLayout ugscEditorTypeContainer;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vLine0;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself only assigns. The argument order must match the field order exactly,
   * since many parameters share a type and a swapped pair would still compile.
   */
  private PublishVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopic, @NonNull TopicEditTextView etContent,
      @NonNull ImageView imgAgreement, @NonNull ImageView imgAllowCreation,
      @NonNull ImageView imgCreationDesc, @NonNull ImageView imgPanName,
      @NonNull ImageView imgPanNameInfo, @NonNull ImageView imgPenNameArrow,
      @NonNull RImageView imgVideoCover, @NonNull ImageView imgVideoPlay,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llAllowCreation,
      @NonNull LinearLayout llCreationDesc, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llPenName, @NonNull LinearLayout llPermission,
      @NonNull ConstraintLayout llRoot, @NonNull LinearLayout llSearchLabel, @NonNull TextView rbAi,
      @NonNull TextView rbAllow, @NonNull TextView rbDeny, @NonNull TextView rbNetwork,
      @NonNull TextView rbTake, @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvLocation,
      @NonNull RecyclerView rvSearchLabel, @NonNull TitleBar titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvAllowCreation, @NonNull TextView tvCreationDesc,
      @NonNull RTextView tvEditorCover, @NonNull TextView tvExit, @NonNull TextView tvExitConfirm,
      @NonNull TextView tvLabel, @NonNull TextView tvLocation, @NonNull TextView tvPenName,
      @NonNull TextView tvPermission, @NonNull TextView tvPublish,
      @NonNull ConstraintLayout ugscEditorTypeContainer, @NonNull View vEmpty,
      @NonNull View vLine0) {
    this.rootView = rootView;
    this.clTopic = clTopic;
    this.etContent = etContent;
    this.imgAgreement = imgAgreement;
    this.imgAllowCreation = imgAllowCreation;
    this.imgCreationDesc = imgCreationDesc;
    this.imgPanName = imgPanName;
    this.imgPanNameInfo = imgPanNameInfo;
    this.imgPenNameArrow = imgPenNameArrow;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoPlay = imgVideoPlay;
    this.llAgreement = llAgreement;
    this.llAllowCreation = llAllowCreation;
    this.llCreationDesc = llCreationDesc;
    this.llLocation = llLocation;
    this.llPenName = llPenName;
    this.llPermission = llPermission;
    this.llRoot = llRoot;
    this.llSearchLabel = llSearchLabel;
    this.rbAi = rbAi;
    this.rbAllow = rbAllow;
    this.rbDeny = rbDeny;
    this.rbNetwork = rbNetwork;
    this.rbTake = rbTake;
    this.rvLabel = rvLabel;
    this.rvLocation = rvLocation;
    this.rvSearchLabel = rvSearchLabel;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAllowCreation = tvAllowCreation;
    this.tvCreationDesc = tvCreationDesc;
    this.tvEditorCover = tvEditorCover;
    this.tvExit = tvExit;
    this.tvExitConfirm = tvExitConfirm;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvPenName = tvPenName;
    this.tvPermission = tvPermission;
    this.tvPublish = tvPublish;
    this.ugscEditorTypeContainer = ugscEditorTypeContainer;
    this.vEmpty = vEmpty;
    this.vLine0 = vLine0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the same reference and not a newly inflated
    // view.
    return rootView;
  }

  @NonNull
  public static PublishVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent; with no parent the
    // inflater has nothing to build layout params from, and the root's layout_ attributes from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent, when given, only supplies layout
    // params; attaching is done by the explicit addView below, which keeps the returned view the
    // layout root rather than the parent that the inflater would return if it attached.
    View root = inflater.inflate(R.layout.publish_video_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches the views
   * below rootView at any depth but not rootView itself. Each lookup is typed by the local
   * variable it is assigned to, so a view with the right id but an incompatible class fails with a
   * ClassCastException at that line rather than through the missing-view path. A successful call
   * returns a new binding; a failing call throws, so callers never receive a partly filled
   * instance.
   */
  @NonNull
  public static PublishVideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // below; the end of the block is reached only through such a break, since its last statement
    // returns.
    missingId: {
      // Lookup order decides which id is reported when several views are missing: only the first
      // absent one in this sequence is named, and the later ones are never searched. For example,
      // if both cl_topic and tv_publish were absent, the message would name cl_topic.
      id = R.id.cl_topic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.et_content;
      TopicEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.img_allow_creation;
      ImageView imgAllowCreation = ViewBindings.findChildViewById(rootView, id);
      if (imgAllowCreation == null) {
        break missingId;
      }

      id = R.id.img_creation_desc;
      ImageView imgCreationDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationDesc == null) {
        break missingId;
      }

      id = R.id.img_pan_name;
      ImageView imgPanName = ViewBindings.findChildViewById(rootView, id);
      if (imgPanName == null) {
        break missingId;
      }

      id = R.id.img_pan_name_info;
      ImageView imgPanNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPanNameInfo == null) {
        break missingId;
      }

      id = R.id.img_pen_name_arrow;
      ImageView imgPenNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPenNameArrow == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      // Resolved as RImageView, a narrower type than the plain ImageView lookups around it, so the
      // view under this id must be an RImageView or a subclass of it.
      RImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_allow_creation;
      LinearLayout llAllowCreation = ViewBindings.findChildViewById(rootView, id);
      if (llAllowCreation == null) {
        break missingId;
      }

      id = R.id.ll_creation_desc;
      LinearLayout llCreationDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCreationDesc == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_pen_name;
      LinearLayout llPenName = ViewBindings.findChildViewById(rootView, id);
      if (llPenName == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only looks
      // below rootView and could never return the root; no null check is needed since rootView is
      // non-null by contract.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.ll_search_label;
      LinearLayout llSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLabel == null) {
        break missingId;
      }

      id = R.id.rb_ai;
      TextView rbAi = ViewBindings.findChildViewById(rootView, id);
      if (rbAi == null) {
        break missingId;
      }

      id = R.id.rb_allow;
      TextView rbAllow = ViewBindings.findChildViewById(rootView, id);
      if (rbAllow == null) {
        break missingId;
      }

      id = R.id.rb_deny;
      TextView rbDeny = ViewBindings.findChildViewById(rootView, id);
      if (rbDeny == null) {
        break missingId;
      }

      id = R.id.rb_network;
      TextView rbNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rbNetwork == null) {
        break missingId;
      }

      id = R.id.rb_take;
      TextView rbTake = ViewBindings.findChildViewById(rootView, id);
      if (rbTake == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.rv_search_label;
      RecyclerView rvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_allow_creation;
      TextView tvAllowCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowCreation == null) {
        break missingId;
      }

      id = R.id.tv_creation_desc;
      TextView tvCreationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDesc == null) {
        break missingId;
      }

      id = R.id.tv_editor_cover;
      RTextView tvEditorCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorCover == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pen_name;
      TextView tvPenName = ViewBindings.findChildViewById(rootView, id);
      if (tvPenName == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.ugsc_editor_typeContainer;
      ConstraintLayout ugscEditorTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ugscEditorTypeContainer == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as llRoot, so both fields
      // reference one object.
      return new PublishVideoActivityBinding((ConstraintLayout) rootView, clTopic, etContent,
          imgAgreement, imgAllowCreation, imgCreationDesc, imgPanName, imgPanNameInfo,
          imgPenNameArrow, imgVideoCover, imgVideoPlay, llAgreement, llAllowCreation,
          llCreationDesc, llLocation, llPenName, llPermission, llRoot, llSearchLabel, rbAi, rbAllow,
          rbDeny, rbNetwork, rbTake, rvLabel, rvLocation, rvSearchLabel, titleBar, tvAgreement,
          tvAllowCreation, tvCreationDesc, tvEditorCover, tvExit, tvExitConfirm, tvLabel,
          tvLocation, tvPenName, tvPermission, tvPublish, ugscEditorTypeContainer, vEmpty, vLine0);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here
    // is that of the missing view; getResourceName returns the full package:type/entry form, so a
    // missing tv_publish is reported as "<package>:id/tv_publish".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id therefore fails here, at bind time, instead of leaving a
    // null field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
