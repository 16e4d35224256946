package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

/**
 * A view binding class for the dialog_share.xml layout file.
 */
public final class DialogShareBinding implements ViewBinding {
  /**
   * The same object as rlRoot, so getRoot and rlRoot return one view.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The background view for the dialog's content.
   */
  @NonNull
  public final View contentBg;

  /**
   * The line view for the dialog's content.
   */
  @NonNull
  public final View contentLine;

  /**
   * The dialog tag view.
   */
  @NonNull
  public final View dialogTag;

  /**
   * The EditText for input content.
   */
  @NonNull
  public final EditText edtContent;

  /**
   * A group of views related to the content of the dialog.
   */
  @NonNull
  public final Group groupContent;

  /**
   * The linear layout for displaying images.
   */
  @NonNull
  public final LinearLayoutCompat imageLayout;

  /**
   * The ImageView for the close button.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * The relative layout for the image background.
   */
  @NonNull
  public final RelativeLayout ivBg;

  /**
   * The image view for the content image.
   */
  @NonNull
  public final PorterDuffImageView ivImage;

  /**
   * The image view for the QR code.
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * The linear layout for the circle share option.
   */
  @NonNull
  public final LinearLayout llCircle;

  /**
   * The linear layout for other share options.
   */
  @NonNull
  public final LinearLayout llOther;

  /**
   * The linear layout for the "Own" option.
   */
  @NonNull
  public final LinearLayout llOwn;

  /**
   * The linear layout for the QQ share option.
   */
  @NonNull
  public final LinearLayout llQq;

  /**
   * The linear layout for the WeChat share option.
   */
  @NonNull
  public final LinearLayout llWechat;

  /**
   * The linear layout for the Weibo share option.
   */
  @NonNull
  public final LinearLayout llWeibo;

  /**
   * The custom layout for the dialog's root.
   */
  @NonNull
  public final RConstraintLayout rlRoot;

  /**
   * The relative layout for sharing options.
   */
  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The constraint layout for the friend list.
   */
  @NonNull
  public final ConstraintLayout rvFriend;

  /**
   * The RecyclerView for displaying a user list.
   */
  @NonNull
  public final RecyclerView rvUser;

  /**
   * The outer HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView svOutside;

  /**
   * The background text view.
   */
  @NonNull
  public final RTextView tvBg;

  /**
   * The bottom background text view.
   */
  @NonNull
  public final RTextView tvBgBottom;

  /**
   * The TextView for the delete option.
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * The TextView for the dislike option.
   */
  @NonNull
  public final TextView tvDislike;

  /**
   * The TextView for the dislike author option.
   */
  @NonNull
  public final TextView tvDislikeAuthor;

  /**
   * The TextView for the edit option.
   */
  @NonNull
  public final TextView tvEdit;

  /**
   * The TextView for the report option.
   */
  @NonNull
  public final TextView tvReport;

  /**
   * The TextView for sending.
   */
  @NonNull
  public final TextView tvSend;

  /**
   * The TextView for the dialog's title.
   */
  @NonNull
  public final TextView tvShareTitle;

  /**
   * The linear layout for displaying videos.
   */
  @NonNull
  public final LinearLayoutCompat videoLayout;

  /**
   * Private, so instances come only from bind, once all 30 child views have been found and the
   * root cast has passed.
   */
  private DialogShareBinding(@NonNull RConstraintLayout rootView, @NonNull View contentBg,
      @NonNull View contentLine, @NonNull View dialogTag, @NonNull EditText edtContent,
      @NonNull Group groupContent, @NonNull LinearLayoutCompat imageLayout,
      @NonNull ImageView imgClose, @NonNull RelativeLayout ivBg,
      @NonNull PorterDuffImageView ivImage, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llOther, @NonNull LinearLayout llOwn,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat, @NonNull LinearLayout llWeibo,
      @NonNull RConstraintLayout rlRoot, @NonNull RelativeLayout rlShare,
      @NonNull ConstraintLayout rvFriend, @NonNull RecyclerView rvUser,
      @NonNull HorizontalScrollView svOutside, @NonNull RTextView tvBg,
      @NonNull RTextView tvBgBottom, @NonNull TextView tvDelete, @NonNull TextView tvDislike,
      @NonNull TextView tvDislikeAuthor, @NonNull TextView tvEdit, @NonNull TextView tvReport,
      @NonNull TextView tvSend, @NonNull TextView tvShareTitle,
      @NonNull LinearLayoutCompat videoLayout) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentLine = contentLine;
    this.dialogTag = dialogTag;
    this.edtContent = edtContent;
    this.groupContent = groupContent;
    this.imageLayout = imageLayout;
    this.imgClose = imgClose;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.llCircle = llCircle;
    this.llOther = llOther;
    this.llOwn = llOwn;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.rlRoot = rlRoot;
    this.rlShare = rlShare;
    this.rvFriend = rvFriend;
    this.rvUser = rvUser;
    this.svOutside = svOutside;
    this.tvBg = tvBg;
    this.tvBgBottom = tvBgBottom;
    this.tvDelete = tvDelete;
    this.tvDislike = tvDislike;
    this.tvDislikeAuthor = tvDislikeAuthor;
    this.tvEdit = tvEdit;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
    this.tvShareTitle = tvShareTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent params to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // If attachToRoot is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order and id is set before each one. If several views are missing, the
    // message names the earliest, e.g. contentBg before tvSend.
    missingId: {
      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentLine;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RelativeLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      PorterDuffImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_own;
      LinearLayout llOwn = ViewBindings.findChildViewById(rootView, id);
      if (llOwn == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      // rlRoot is the root itself, cast rather than looked up because findChildViewById searches
      // only below the root. No id is set for it, so it can never be the view the message names. A
      // root of another type throws ClassCastException here, after the first sixteen lookups have
      // passed.
      RConstraintLayout rlRoot = (RConstraintLayout) rootView;

      // id is set again here, so a missing rl_share is still reported under its own id.
      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      ConstraintLayout rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.svOutside;
      HorizontalScrollView svOutside = ViewBindings.findChildViewById(rootView, id);
      if (svOutside == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_bottom;
      RTextView tvBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBgBottom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_dislike_author;
      TextView tvDislikeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeAuthor == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayoutCompat videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // rlRoot is passed twice, once as rootView and once as the rlRoot field.
      return new DialogShareBinding(rlRoot, contentBg, contentLine, dialogTag, edtContent,
          groupContent, imageLayout, imgClose, ivBg, ivImage, ivQrCode, llCircle, llOther, llOwn,
          llQq, llWechat, llWeibo, rlRoot, rlShare, rvFriend, rvUser, svOutside, tvBg, tvBgBottom,
          tvDelete, tvDislike, tvDislikeAuthor, tvEdit, tvReport, tvSend, tvShareTitle,
          videoLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
