/*
 * Binds the withdrawal_activity layout to typed references for twelve of its child views. inflate
 * creates the tree, optionally attaches it to a parent by hand, and hands the root to bind. bind
 * fetches each view by id in a fixed order and either returns a binding with every field filled or
 * throws naming the first id not found. The fields are final and public, so screens read the views
 * directly; the root stays private behind getRoot.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class WithdrawalActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as LinearLayoutCompat; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  /**
   * One of two editable views here, a plain EditText rather than an AppCompat one.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  /**
   * radioGroup, radioN and radioP are looked up separately from the root, so nothing here checks
   * that the two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioN;

  @NonNull
  public final RadioButton radioP;

  /**
   * Filled from the id title_bar, so field and id names differ.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountHint1;

  @NonNull
  public final AppCompatTextView tvCountHint2;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPublish;

  /**
   * Private; bind is the only caller and passes views it has just checked for null.
   */
  private WithdrawalActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView addImageRecyclerView, @NonNull EditText editContent,
      @NonNull AppCompatImageView iconVideo, @NonNull LinearLayoutCompat imageLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioN, @NonNull RadioButton radioP,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCountHint1,
      @NonNull AppCompatTextView tvCountHint2, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPublish) {
    this.rootView = rootView;
    this.addImageRecyclerView = addImageRecyclerView;
    this.editContent = editContent;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.radioGroup = radioGroup;
    this.radioN = radioN;
    this.radioP = radioP;
    this.titleBar = titleBar;
    this.tvCountHint1 = tvCountHint1;
    this.tvCountHint2 = tvCountHint2;
    this.tvPrice = tvPrice;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attach, giving a detached tree.
   */
  @NonNull
  public static WithdrawalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a non-null parent still supplies layout params, so the root sizes as
    // if it were inside parent.
    View root = inflater.inflate(R.layout.withdrawal_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    // Hands off to bind, so a view tree lacking any required id throws here.
    return bind(root);
  }

  @NonNull
  public static WithdrawalActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Breaking out of this labelled block skips the constructor call; id then names the view that
    // was not found.
    missingId: {
      id = R.id.addImageRecyclerView;
      // Lookups only search below rootView, and each one must succeed before the next is tried.
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioN;
      RadioButton radioN = ViewBindings.findChildViewById(rootView, id);
      if (radioN == null) {
        break missingId;
      }

      id = R.id.radioP;
      RadioButton radioP = ViewBindings.findChildViewById(rootView, id);
      if (radioP == null) {
        break missingId;
      }

      // The id uses an underscore while the field is camel case; renaming either side in the
      // layout breaks this lookup.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCountHint1;
      AppCompatTextView tvCountHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint1 == null) {
        break missingId;
      }

      id = R.id.tvCountHint2;
      AppCompatTextView tvCountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Runs once all twelve views are non-null; rootView must really be a LinearLayoutCompat or
      // the cast throws ClassCastException.
      return new WithdrawalActivityBinding((LinearLayoutCompat) rootView, addImageRecyclerView,
          editContent, iconVideo, imageLayout, radioGroup, radioN, radioP, titleBar, tvCountHint1,
          tvCountHint2, tvPrice, tvPublish);
    }
    // Resolves the failing id to its full resource name so the exception text names the view, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
