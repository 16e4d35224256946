/*
 * Binds a RelativeLayout-rooted layout with seven named children: a nested RelativeLayout, two
 * SimpleDraweeViews, three TextViews and an ImageView. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all seven are found. The fields then give direct typed access for as long
 * as the binding is held.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;

public final class LiveEffectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout effectHintBgRel;

  @NonNull
  public final SimpleDraweeView effectUserAvatarBg;

  @NonNull
  public final SimpleDraweeView effectUserAvatarEnd;

  @NonNull
  public final TextView effectUserDes;

  @NonNull
  public final TextView effectUserDesc;

  @NonNull
  public final TextView effectUserName;

  @NonNull
  public final ImageView light;

  private LiveEffectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout effectHintBgRel, @NonNull SimpleDraweeView effectUserAvatarBg,
      @NonNull SimpleDraweeView effectUserAvatarEnd, @NonNull TextView effectUserDes,
      @NonNull TextView effectUserDesc, @NonNull TextView effectUserName,
      @NonNull ImageView light) {
    this.rootView = rootView;
    this.effectHintBgRel = effectHintBgRel;
    this.effectUserAvatarBg = effectUserAvatarBg;
    this.effectUserAvatarEnd = effectUserAvatarEnd;
    this.effectUserDes = effectUserDes;
    this.effectUserDesc = effectUserDesc;
    this.effectUserName = effectUserName;
    this.light = light;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to apply to, and nothing is
   * attached.
   */
  @NonNull
  public static LiveEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return parent instead of the layout root, so
    // false is passed and attaching is done separately.
    View root = inflater.inflate(R.layout.live_effect_layout, parent, false);
    // When attachToParent is true, parent must be given; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEffectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so on a break id names the first absent
    // view in this order. For example, if effect_user_desc, effect_user_name and light are all
    // absent, only effect_user_desc is reported.
    missingId: {
      id = R.id.effect_hint_bg_rel;
      RelativeLayout effectHintBgRel = ViewBindings.findChildViewById(rootView, id);
      if (effectHintBgRel == null) {
        break missingId;
      }

      id = R.id.effect_user_avatar_bg;
      SimpleDraweeView effectUserAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (effectUserAvatarBg == null) {
        break missingId;
      }

      id = R.id.effect_user_avatar_end;
      SimpleDraweeView effectUserAvatarEnd = ViewBindings.findChildViewById(rootView, id);
      if (effectUserAvatarEnd == null) {
        break missingId;
      }

      id = R.id.effect_user_des;
      TextView effectUserDes = ViewBindings.findChildViewById(rootView, id);
      if (effectUserDes == null) {
        break missingId;
      }

      id = R.id.effect_user_desc;
      TextView effectUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (effectUserDesc == null) {
        break missingId;
      }

      id = R.id.effect_user_name;
      TextView effectUserName = ViewBindings.findChildViewById(rootView, id);
      if (effectUserName == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new LiveEffectLayoutBinding((RelativeLayout) rootView, effectHintBgRel,
          effectUserAvatarBg, effectUserAvatarEnd, effectUserDes, effectUserDesc, effectUserName,
          light);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message;
    // failure surfaces as an exception, never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
