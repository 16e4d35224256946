/*
 * Binds the goods_fragment_brand_story layout, whose root is a SmartNestedScrollView, to typed
 * fields for its banner, logo, media and text views. inflate creates the layout and passes its
 * root to bind. bind finds each child by id, except scrollView, which is the root itself. The root
 * is therefore reachable both through getRoot and through the scrollView field. bind throws naming
 * the first id it cannot find.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.base.view.FadingEdgeLayout;
import com.aldafen.ssm.base.view.SmartNestedScrollView;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

/**
 * All fields are final and set only by the private constructor that bind calls.
 */
public final class GoodsFragmentBrandStoryBinding implements ViewBinding {
  @NonNull
  private final SmartNestedScrollView rootView;

  /**
   * Banner and the other project view types come from other modules; here they are only held as
   * references.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FadingEdgeLayout bannerFading;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final PorterDuffImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivSingleImage;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final RecyclerView rvBanner;

  /**
   * The same object as rootView, so changes made through scrollView also apply to the view
   * returned by getRoot.
   */
  @NonNull
  public final SmartNestedScrollView scrollView;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStory;

  @NonNull
  public final TextView tvStoryTitle;

  /**
   * Receives the root twice, as rootView and again as scrollView, both from the same cast in bind.
   */
  private GoodsFragmentBrandStoryBinding(@NonNull SmartNestedScrollView rootView,
      @NonNull Banner banner, @NonNull FadingEdgeLayout bannerFading,
      @NonNull MaterialButton btnFollow, @NonNull PorterDuffImageView ivLogo,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivSingleImage,
      @NonNull ShapeableImageView ivVideoCover, @NonNull RecyclerView rvBanner,
      @NonNull SmartNestedScrollView scrollView, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvStory,
      @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerFading = bannerFading;
    this.btnFollow = btnFollow;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.ivSingleImage = ivSingleImage;
    this.ivVideoCover = ivVideoCover;
    this.rvBanner = rvBanner;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvName = tvName;
    this.tvStory = tvStory;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public SmartNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentBrandStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentBrandStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs; attaching to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.goods_fragment_brand_story, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentBrandStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out to the throw, with id naming that view; if
    // rvBanner is absent, id is R.id.rvBanner, and statusBar and the text views are never
    // searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches only the children of rootView, never rootView itself, which is
      // why scrollView is not looked up this way.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerFading;
      FadingEdgeLayout bannerFading = ViewBindings.findChildViewById(rootView, id);
      if (bannerFading == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      PorterDuffImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSingleImage;
      ShapeableImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      // The scrollView id belongs to the root, which findChildViewById does not search, so the
      // root is cast directly instead. This cast runs before the later lookups, so a root of the
      // wrong type throws ClassCastException even when statusBar or the text views are also
      // missing.
      SmartNestedScrollView scrollView = (SmartNestedScrollView) rootView;

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStory;
      AppCompatTextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; the cast repeats the one made for
      // scrollView.
      return new GoodsFragmentBrandStoryBinding((SmartNestedScrollView) rootView, banner,
          bannerFading, btnFollow, ivLogo, ivPlay, ivSingleImage, ivVideoCover, rvBanner, scrollView,
          statusBar, tvName, tvStory, tvStoryTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
