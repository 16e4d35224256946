/*
 * Binds invite_code_activity under a RelativeLayout root: a title bar, a code input inside a
 * frame, a submit view, a RecyclerView, three text views and a share view. inflate builds the tree
 * and hands it to bind, which resolves all nine children in a fixed order and returns one object
 * holding them. Several fields use REditText and RTextView rather than platform widget types, so
 * the layout must declare those exact classes for the typed lookups in bind to succeed.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class InviteCodeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final REditText etInputCode;

  @NonNull
  public final RTextView inviteSubmit;

  @NonNull
  public final FrameLayout llInput;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final RecyclerView rvInviteCode;

  @NonNull
  public final TextView tvBindInviteCode;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final RTextView tvShareCode;

  private InviteCodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull REditText etInputCode, @NonNull RTextView inviteSubmit, @NonNull FrameLayout llInput,
      @NonNull TitleBar mySettingTitleBar, @NonNull RecyclerView rvInviteCode,
      @NonNull TextView tvBindInviteCode, @NonNull TextView tvBindStatus, @NonNull TextView tvFriend,
      @NonNull RTextView tvShareCode) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.inviteSubmit = inviteSubmit;
    this.llInput = llInput;
    this.mySettingTitleBar = mySettingTitleBar;
    this.rvInviteCode = rvInviteCode;
    this.tvBindInviteCode = tvBindInviteCode;
    this.tvBindStatus = tvBindStatus;
    this.tvFriend = tvFriend;
    this.tvShareCode = tvShareCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters; attaching happens through
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.invite_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order and the first null breaks out with id naming it. For
    // example, if et_input_code through my_setting_titleBar exist but rv_invite_code does not, the
    // message names rv_invite_code, and the four ids after it are never looked up.
    missingId: {
      id = R.id.et_input_code;
      // The result type is inferred from this REditText variable, so a plain EditText under this
      // id fails with ClassCastException rather than the missing-view error. The same holds for
      // each RTextView below.
      REditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.invite_submit;
      RTextView inviteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (inviteSubmit == null) {
        break missingId;
      }

      id = R.id.ll_input;
      FrameLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_invite_code;
      RecyclerView rvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_invite_code;
      TextView tvBindInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      RTextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new InviteCodeActivityBinding((RelativeLayout) rootView, etInputCode, inviteSubmit,
          llInput, mySettingTitleBar, rvInviteCode, tvBindInviteCode, tvBindStatus, tvFriend,
          tvShareCode);
    }
    // getResourceName maps the integer id back to its package:id/name string so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
