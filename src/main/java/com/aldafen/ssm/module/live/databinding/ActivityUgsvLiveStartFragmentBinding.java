/*
 * Maps the live start layout to typed fields: a ConstraintLayout root plus 24 required children.
 * These include six TextView buttons, a CheckBox, an edit field, a Tencent cloud video view,
 * several LinearLayout bars and a ViewStub. inflate builds the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and builds the holder only after all 24 are
 * found. The first id that comes back null ends the lookups and is named in a
 * NullPointerException, so a failed bind reports one missing view even if several are absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityUgsvLiveStartFragmentBinding implements ViewBinding {
  /**
   * This is the inflated root returned by getRoot. bind casts it to ConstraintLayout only when
   * building the holder, after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView btnBeauty;

  @NonNull
  public final TextView btnCulturalMarket;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnTogether;

  @NonNull
  public final TextView btnTurnOver;

  @NonNull
  public final CheckBox cbLive;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerLine;

  /**
   * Declared as a TextView, not an EditText, so the element at this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView etEditLocation;

  /**
   * An AppCompatEditText, so its text is editable and getText returns an Editable.
   */
  @NonNull
  public final AppCompatEditText etEditName;

  @NonNull
  public final ImageView iconSelectCategory;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The element at this id must be a PorterShapeImageView or a subclass for bind to assign it.
   */
  @NonNull
  public final PorterShapeImageView ivConver;

  /**
   * Typed as AppCompatTextView, so it takes text methods rather than image ones.
   */
  @NonNull
  public final AppCompatTextView ivStart;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout loginProtocolLayout;

  @NonNull
  public final TXCloudVideoView pusherTxCloudView;

  @NonNull
  public final LinearLayout toolsBar;

  /**
   * A second LinearLayout bar with its own id; bind requires both bars to exist.
   */
  @NonNull
  public final LinearLayout toolsBar2;

  @NonNull
  public final TextView tvLiveHint;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvVersionType;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub viewStubPrivilege;

  private ActivityUgsvLiveStartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView btnBeauty,
      @NonNull TextView btnCulturalMarket, @NonNull TextView btnFilter, @NonNull TextView btnShare,
      @NonNull TextView btnTogether, @NonNull TextView btnTurnOver, @NonNull CheckBox cbLive,
      @NonNull View centerLine, @NonNull TextView etEditLocation,
      @NonNull AppCompatEditText etEditName, @NonNull ImageView iconSelectCategory,
      @NonNull AppCompatImageView ivClose, @NonNull PorterShapeImageView ivConver,
      @NonNull AppCompatTextView ivStart, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout loginProtocolLayout, @NonNull TXCloudVideoView pusherTxCloudView,
      @NonNull LinearLayout toolsBar, @NonNull LinearLayout toolsBar2, @NonNull TextView tvLiveHint,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvVersionType,
      @NonNull ViewStub viewStubPrivilege) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.btnBeauty = btnBeauty;
    this.btnCulturalMarket = btnCulturalMarket;
    this.btnFilter = btnFilter;
    this.btnShare = btnShare;
    this.btnTogether = btnTogether;
    this.btnTurnOver = btnTurnOver;
    this.cbLive = cbLive;
    this.centerLine = centerLine;
    this.etEditLocation = etEditLocation;
    this.etEditName = etEditName;
    this.iconSelectCategory = iconSelectCategory;
    this.ivClose = ivClose;
    this.ivConver = ivConver;
    this.ivStart = ivStart;
    this.llTitleBar = llTitleBar;
    this.loginProtocolLayout = loginProtocolLayout;
    this.pusherTxCloudView = pusherTxCloudView;
    this.toolsBar = toolsBar;
    this.toolsBar2 = toolsBar2;
    this.tvLiveHint = tvLiveHint;
    this.tvSelectCategory = tvSelectCategory;
    this.tvVersionType = tvVersionType;
    this.viewStubPrivilege = viewStubPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgsvLiveStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params in the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgsvLiveStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is added once. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_ugsv_live_start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgsvLiveStartFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the break it names the missing view. For
    // example, if only btn_filter is absent, the first three lookups succeed and id is
    // R.id.btn_filter.
    int id;
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.btn_beauty;
      TextView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_cultural_market;
      TextView btnCulturalMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnCulturalMarket == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_together;
      TextView btnTogether = ViewBindings.findChildViewById(rootView, id);
      if (btnTogether == null) {
        break missingId;
      }

      id = R.id.btn_turn_over;
      TextView btnTurnOver = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOver == null) {
        break missingId;
      }

      // A CheckBox is required at cb_live. A different widget type there fails the assignment with
      // ClassCastException rather than the missing-view error.
      id = R.id.cb_live;
      CheckBox cbLive = ViewBindings.findChildViewById(rootView, id);
      if (cbLive == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.et_edit_location;
      TextView etEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (etEditLocation == null) {
        break missingId;
      }

      // The element at this id must be an AppCompatEditText or a subclass. A plain EditText in the
      // layout would fail this assignment with ClassCastException.
      id = R.id.et_edit_name;
      AppCompatEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.icon_select_category;
      ImageView iconSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectCategory == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_conver;
      PorterShapeImageView ivConver = ViewBindings.findChildViewById(rootView, id);
      if (ivConver == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatTextView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.login_protocol_layout;
      LinearLayout loginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.pusher_tx_cloud_view;
      TXCloudVideoView pusherTxCloudView = ViewBindings.findChildViewById(rootView, id);
      if (pusherTxCloudView == null) {
        break missingId;
      }

      id = R.id.tools_bar;
      LinearLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.tools_bar2;
      LinearLayout toolsBar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar2 == null) {
        break missingId;
      }

      id = R.id.tv_live_hint;
      TextView tvLiveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHint == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_version_type;
      TextView tvVersionType = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionType == null) {
        break missingId;
      }

      // This is the last lookup. bind needs the ViewStub itself to still be in the tree, so it
      // must run before the stub is inflated.
      id = R.id.view_stub_privilege;
      ViewStub viewStubPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPrivilege == null) {
        break missingId;
      }

      // This runs only after every lookup returned non-null, so all 24 public fields are set. The
      // argument order must match the parameter list, because many neighbours share the TextView
      // type and a swap would still compile.
      return new ActivityUgsvLiveStartFragmentBinding((ConstraintLayout) rootView, arrowDown,
          btnBeauty, btnCulturalMarket, btnFilter, btnShare, btnTogether, btnTurnOver, cbLive,
          centerLine, etEditLocation, etEditName, iconSelectCategory, ivClose, ivConver, ivStart,
          llTitleBar, loginProtocolLayout, pusherTxCloudView, toolsBar, toolsBar2, tvLiveHint,
          tvSelectCategory, tvVersionType, viewStubPrivilege);
    }
    // Turns the int id into its resource name for the message. This is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
