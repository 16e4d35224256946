/*
 * Wraps the activity_group_setting layout so callers reach its views through typed fields instead
 * of repeated findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up fourteen child ids in a fixed order. On the first id it cannot find, it throws an
 * exception naming that id; otherwise it hands every view to the private constructor, so each
 * public field is non-null once an instance exists.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the supplied root to ConstraintLayout only after all lookups
   * pass, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView bgBottom;

  @NonNull
  public final RTextView bgTop;

  @NonNull
  public final AppCompatImageView ivGroupName;

  @NonNull
  public final AppCompatImageView ivGroupSetting;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final TextView tvAllMember;

  @NonNull
  public final RTextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSettingNotice;

  /**
   * Private so instances come only from bind, which has already rejected any null view; the
   * constructor just stores the references and the binding holds no other state.
   */
  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView bgBottom, @NonNull RTextView bgTop,
      @NonNull AppCompatImageView ivGroupName, @NonNull AppCompatImageView ivGroupSetting,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNotice, @NonNull RecyclerView rvGroup,
      @NonNull TitleBar titlebar, @NonNull AppCompatTextView tvAll, @NonNull TextView tvAllMember,
      @NonNull RTextView tvDel, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvSettingNotice) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.ivGroupName = ivGroupName;
    this.ivGroupSetting = ivGroupSetting;
    this.llName = llName;
    this.llNotice = llNotice;
    this.rvGroup = rvGroup;
    this.titlebar = titlebar;
    this.tvAll = tvAll;
    this.tvAllMember = tvAllMember;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvSettingNotice = tvSettingNotice;
  }

  /**
   * Returns the same root that was handed to bind, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes have no container to be resolved against and
   * nothing is attached.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the new layout root rather than parent, while a
    // non-null parent still supplies layout params; attaching by hand afterwards lets bind always
    // receive the layout root.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; every one of the fourteen ids must be
   * present beneath it.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the missing view's id; only a full run of lookups reaches the return. The order
    // decides which id is reported: if tv_name and tv_notice are both absent, tv_name is named
    // because it is checked first.
    missingId: {
      id = R.id.bg_bottom;
      RTextView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      RTextView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.iv_group_name;
      AppCompatImageView ivGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupName == null) {
        break missingId;
      }

      id = R.id.iv_group_setting;
      AppCompatImageView ivGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSetting == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_member;
      TextView tvAllMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMember == null) {
        break missingId;
      }

      id = R.id.tv_del;
      RTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_setting_notice;
      TextView tvSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotice == null) {
        break missingId;
      }

      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, bgBottom, bgTop,
          ivGroupName, ivGroupSetting, llName, llNotice, rvGroup, titlebar, tvAll, tvAllMember,
          tvDel, tvName, tvNotice, tvSettingNotice);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_del gives
    // a message ending in id/tv_del rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
