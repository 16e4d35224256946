/*
 * Resolves seven child views of R.layout.my_suggestion_detail_item, which has a ConstraintLayout
 * root, into fields; one of them is an RImageView from the com.ruffian widget library. The two
 * inflate overloads create the tree and hand it to bind. bind alone calls the constructor, and
 * only once every id resolves; otherwise it throws a NullPointerException that names the missing
 * id. Each inflate call creates a fresh tree and a binding over it, with no state shared between
 * instances.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.my.R;

public final class MySuggestionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divide is bound as a TextView: the lookup's generic result is assigned to that type, so the
   * view with this id must be a TextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView divide;

  /**
   * RImageView comes from the com.ruffian widget library, so this binding depends on that library
   * being present.
   */
  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rcPicture;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MySuggestionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView divide, @NonNull RImageView ivAvatar, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView rcPicture, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.rcPicture = rcPicture;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySuggestionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySuggestionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item's own root; with true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.my_suggestion_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in the order divide, iv_avatar, ll_info, rc_picture, tv_desc, tv_name,
   * tv_time; for an item view that lacks only tv_time, six views are found and the seventh break
   * reports tv_time.
   */
  @NonNull
  public static MySuggestionDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide;
      TextView divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rc_picture;
      RecyclerView rcPicture = ViewBindings.findChildViewById(rootView, id);
      if (rcPicture == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MySuggestionDetailItemBinding((ConstraintLayout) rootView, divide, ivAvatar,
          llInfo, rcPicture, tvDesc, tvName, tvTime);
    }
    // The name is looked up only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
