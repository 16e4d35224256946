/*
 * Wraps an inflated crowdfunding_type_item layout and holds typed references to its seven required
 * children, so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind resolves every child by ID in a fixed order and builds the instance through
 * the private constructor. A missing child aborts with an exception naming that ID. All references
 * are final, so the object stays tied to the one view tree it was built from.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

/**
 * A view Binding object class for the layout file {@code crowdfunding_type_item.xml}.
 */
public final class CrowdfundingTypeItemBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to this type, so a layout
   * whose top element is not a LinearLayoutCompat fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView bannerImage;

  @NonNull
  public final RecyclerView bannerPatent;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayoutCompat patentLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentDes;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only reached from bind after every lookup has returned non-null, which is what makes the
   * NonNull annotations on these fields hold.
   */
  private CrowdfundingTypeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView bannerImage, @NonNull RecyclerView bannerPatent,
      @NonNull AppCompatImageView imageAvatar, @NonNull LinearLayoutCompat patentLayout,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvContentDes,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerPatent = bannerPatent;
    this.imageAvatar = imageAvatar;
    this.patentLayout = patentLayout;
    this.tvContent = tvContent;
    this.tvContentDes = tvContentDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // params declared on its top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching is left to the next lines, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.crowdfunding_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingTypeItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the first child that was not
    // found. For example, if bannerPatent is absent the message reports that ID rather than
    // bannerImage's.
    int id;
    missingId: {
      id = R.id.bannerImage;
      RecyclerView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerPatent;
      RecyclerView bannerPatent = ViewBindings.findChildViewById(rootView, id);
      if (bannerPatent == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.patentLayout;
      LinearLayoutCompat patentLayout = ViewBindings.findChildViewById(rootView, id);
      if (patentLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentDes;
      AppCompatTextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new CrowdfundingTypeItemBinding((LinearLayoutCompat) rootView, bannerImage,
          bannerPatent, imageAvatar, patentLayout, tvContent, tvContentDes, tvName);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
