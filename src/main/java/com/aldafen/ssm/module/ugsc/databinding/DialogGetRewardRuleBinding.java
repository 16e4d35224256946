/*
 * Binds the close image and the reward-rule text view of dialog_get_reward_rule to fields. The
 * LinearLayout root is exposed both through getRoot() and as rlRoot. inflate builds the tree
 * detached, attaches it to the parent on request, and hands it to bind. bind looks up the two
 * children in order and throws NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class DialogGetRewardRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvRewardRule;

  private DialogGetRewardRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvRewardRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.tvRewardRule = tvRewardRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetRewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. If attachToParent is true, the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_get_reward_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetRewardRuleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a non-LinearLayout root fails with
      // ClassCastException after iv_close is found but before tv_reward_rule is checked.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_reward_rule;
      TextView tvRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRule == null) {
        break missingId;
      }

      return new DialogGetRewardRuleBinding((LinearLayout) rootView, ivClose, rlRoot, tvRewardRule);
    }
    // id names the lookup that broke out. If iv_close is missing, the message names iv_close and
    // tv_reward_rule is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
