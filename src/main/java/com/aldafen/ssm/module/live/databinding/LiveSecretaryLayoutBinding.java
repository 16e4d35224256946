/*
 * Wraps a small layout that shows a secretary hint, exposing its background container, avatar
 * image and description text. Callers inflate it or bind an existing RelativeLayout root. Each
 * route ends in bind, which requires all three children before building the immutable binding.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;

public final class LiveSecretaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secretaryHintBgRel;

  /**
   * A Fresco drawee view, so the avatar image is loaded through that library rather than set as a
   * plain bitmap.
   */
  @NonNull
  public final SimpleDraweeView secretaryUserAvatar;

  @NonNull
  public final TextView secretaryUserDes;

  /**
   * Called only from bind once every child has been found.
   */
  private LiveSecretaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secretaryHintBgRel,
      @NonNull SimpleDraweeView secretaryUserAvatar, @NonNull TextView secretaryUserDes) {
    this.rootView = rootView;
    this.secretaryHintBgRel = secretaryHintBgRel;
    this.secretaryUserAvatar = secretaryUserAvatar;
    this.secretaryUserDes = secretaryUserDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSecretaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSecretaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. addView does the attaching
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_secretary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in order: background, avatar, description. If the avatar is
   * missing, the description is never looked up and the avatar id is reported.
   */
  @NonNull
  public static LiveSecretaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // A failed lookup breaks out here with id naming that view, skipping the constructor call.
    missingId: {
      id = R.id.secretary_hint_bg_rel;
      RelativeLayout secretaryHintBgRel = ViewBindings.findChildViewById(rootView, id);
      if (secretaryHintBgRel == null) {
        break missingId;
      }

      id = R.id.secretary_user_avatar;
      SimpleDraweeView secretaryUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secretaryUserAvatar == null) {
        break missingId;
      }

      id = R.id.secretary_user_des;
      TextView secretaryUserDes = ViewBindings.findChildViewById(rootView, id);
      if (secretaryUserDes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new LiveSecretaryLayoutBinding((RelativeLayout) rootView, secretaryHintBgRel,
          secretaryUserAvatar, secretaryUserDes);
    }
    // Converts the failing id to its resource name and throws, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
