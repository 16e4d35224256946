/*
 * Binds the publish_fragment_capture_layer layout, with its record button, album thumbnail, and
 * four icon views, to typed public fields. Both inflate overloads end in bind, which resolves the
 * six children by id in declaration order. The constructor is private, so a binding exists only
 * once all six lookups have succeeded; the first absent id aborts with an exception naming that
 * view.
 */
package com.aldafen.ssm.module.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.module.publish.R;
import com.aldafen.ssm.module.publish.view.RecorderProgressButton;

public final class PublishFragmentCaptureLayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecorderProgressButton btnRecord;

  public final ShapeableImageView ivAlbum;

  public final ImageView ivCancel;

  public final ImageView ivConfirm;

  public final ImageView ivDelete;

  public final ImageView ivSwitchCamera;

  private PublishFragmentCaptureLayerBinding(ConstraintLayout rootView,
      RecorderProgressButton btnRecord, ShapeableImageView ivAlbum,
      ImageView ivCancel, ImageView ivConfirm, ImageView ivDelete,
      ImageView ivSwitchCamera) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.ivAlbum = ivAlbum;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.ivSwitchCamera = ivSwitchCamera;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PublishFragmentCaptureLayerBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  public static PublishFragmentCaptureLayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With attachToParent set, the
    // root is added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.publish_fragment_capture_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishFragmentCaptureLayerBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // btn_record is looked up first, so a layout missing both it and iv_album reports
      // btn_record.
      id = R.id.btn_record;
      // findChildViewById returns the view with the inferred static type; if the id exists but has
      // a different class, the assignment fails with ClassCastException rather than taking the
      // missing-view path.
      RecorderProgressButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ShapeableImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout root
      // is a ConstraintLayout.
      return new PublishFragmentCaptureLayerBinding((ConstraintLayout) rootView, btnRecord, ivAlbum,
          ivCancel, ivConfirm, ivDelete, ivSwitchCamera);
    }
    // At this point id still holds the lookup that failed, for example iv_delete if the first four
    // views were found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
