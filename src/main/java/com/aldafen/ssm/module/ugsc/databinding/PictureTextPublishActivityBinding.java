/*
 * Holds direct references to the views of the picture-and-text publish layout, so callers reach
 * each one without repeated id lookups. Instances come only from bind, which both inflate methods
 * reach after building the layout. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor. The rootView and llRoot fields hold the same
 * ConstraintLayout, since both are cast from the root view. If any looked-up child is absent, bind
 * throws a NullPointerException naming that view's resource, so a finished binding never holds a
 * null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.TopicEditTextView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * Every view field is final and set once by the private constructor, so a binding always describes
 * the one view tree it was built from.
 */
public final class PictureTextPublishActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the single entry point the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is a view that bind found under its matching id, so none is
   * null once construction ends.
   */
  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final TopicEditTextView etContent;

  @NonNull
  public final AppCompatImageView imageAdd;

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
  public final AppCompatImageView imgPenNameArrow;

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
   * Not a descendant: this is the layout root itself, the same object as rootView, taken by cast
   * in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final RecyclerView pictureList;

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

  /**
   * Typed as the third-party title bar widget, so the layout must declare that exact class under
   * title_bar or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAllowCreation;

  @NonNull
  public final TextView tvCreationDesc;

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

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTransparent;

  /**
   * Private so that only bind, after checking every view, can create an instance; the argument
   * order must match bind's call exactly, because many parameters share a type and a swap of two
   * TextViews would compile and quietly wire the wrong views.
   */
  private PictureTextPublishActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopic, @NonNull TopicEditTextView etContent,
      @NonNull AppCompatImageView imageAdd, @NonNull ImageView imgAgreement,
      @NonNull ImageView imgAllowCreation, @NonNull ImageView imgCreationDesc,
      @NonNull ImageView imgPanName, @NonNull ImageView imgPanNameInfo,
      @NonNull AppCompatImageView imgPenNameArrow, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llAllowCreation, @NonNull LinearLayout llCreationDesc,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPenName,
      @NonNull LinearLayout llPermission, @NonNull ConstraintLayout llRoot,
      @NonNull LinearLayout llSearchLabel, @NonNull RecyclerView pictureList,
      @NonNull TextView rbAi, @NonNull TextView rbAllow, @NonNull TextView rbDeny,
      @NonNull TextView rbNetwork, @NonNull TextView rbTake, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvLocation, @NonNull RecyclerView rvSearchLabel,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvAllowCreation,
      @NonNull TextView tvCreationDesc, @NonNull TextView tvExit, @NonNull TextView tvExitConfirm,
      @NonNull TextView tvLabel, @NonNull TextView tvLocation, @NonNull TextView tvPenName,
      @NonNull TextView tvPermission, @NonNull TextView tvPublish,
      @NonNull ConstraintLayout ugscEditorTypeContainer, @NonNull View vEmpty, @NonNull View vLine0,
      @NonNull View viewMask, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.clTopic = clTopic;
    this.etContent = etContent;
    this.imageAdd = imageAdd;
    this.imgAgreement = imgAgreement;
    this.imgAllowCreation = imgAllowCreation;
    this.imgCreationDesc = imgCreationDesc;
    this.imgPanName = imgPanName;
    this.imgPanNameInfo = imgPanNameInfo;
    this.imgPenNameArrow = imgPenNameArrow;
    this.llAgreement = llAgreement;
    this.llAllowCreation = llAllowCreation;
    this.llCreationDesc = llCreationDesc;
    this.llLocation = llLocation;
    this.llPenName = llPenName;
    this.llPermission = llPermission;
    this.llRoot = llRoot;
    this.llSearchLabel = llSearchLabel;
    this.pictureList = pictureList;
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
    this.viewMask = viewMask;
    this.viewTransparent = viewTransparent;
  }

  /**
   * Returns the outermost view of the layout; the one-argument inflate attaches nothing, so
   * callers must put this view into a window or parent themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTextPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the layout params for the root even if attachToParent is
   * false.
   */
  @NonNull
  public static PictureTextPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root, not
    // the parent; attachment, if wanted, is done separately just below.
    View root = inflater.inflate(R.layout.picture_text_publish_activity, parent, false);
    // A true attachToParent needs a non-null parent, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so on a binding failure the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PictureTextPublishActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below, with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent the error names the earliest; for example, with cl_topic present but both
      // et_content and title_bar missing, the message names et_content.
      id = R.id.cl_topic;
      // The lookup searches the root's children and their descendants, not the root itself, which
      // is why llRoot below is taken from the root directly.
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.et_content;
      TopicEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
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
      AppCompatImageView imgPenNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPenNameArrow == null) {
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

      // No null check is needed because the root always exists; the cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.ll_search_label;
      LinearLayout llSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLabel == null) {
        break missingId;
      }

      id = R.id.pictureList;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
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

      // The lookups are typed by the field they fill, so a view found here with a different class
      // fails with a ClassCastException rather than reaching the missing-view path.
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

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and llRoot end up as the same object.
      return new PictureTextPublishActivityBinding((ConstraintLayout) rootView, clTopic, etContent,
          imageAdd, imgAgreement, imgAllowCreation, imgCreationDesc, imgPanName, imgPanNameInfo,
          imgPenNameArrow, llAgreement, llAllowCreation, llCreationDesc, llLocation, llPenName,
          llPermission, llRoot, llSearchLabel, pictureList, rbAi, rbAllow, rbDeny, rbNetwork, rbTake,
          rvLabel, rvLocation, rvSearchLabel, titleBar, tvAgreement, tvAllowCreation, tvCreationDesc,
          tvExit, tvExitConfirm, tvLabel, tvLocation, tvPenName, tvPermission, tvPublish,
          ugscEditorTypeContainer, vEmpty, vLine0, viewMask, viewTransparent);
    }
    // Reached only through a break, when "id" still holds the id that was just looked up and found
    // missing; getResourceName turns it into its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, which keeps the method's
    // non-null result and the non-null fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
