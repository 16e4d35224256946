/*
 * Binds the withdrawal_watch_activity layout to eleven typed view references under a
 * LinearLayoutCompat root. Control runs inflate, which builds the tree and may attach it, then
 * bind, which resolves each id in turn and either builds the binding or throws naming the first
 * missing id. All references are final and set once by the private constructor. Unlike the
 * editable layouts, every text view here is an AppCompatTextView.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class WithdrawalWatchActivityBinding implements ViewBinding {
  /**
   * Top view of the tree; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  /**
   * radioGroup, radioN and radioP are each found from the root on their own; their nesting is not
   * checked.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioN;

  @NonNull
  public final RadioButton radioP;

  /**
   * Comes from the id title_bar, not titleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * A read-only AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCountHint1;

  @NonNull
  public final AppCompatTextView tvCountHint2;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private; only bind builds instances, after all lookups have returned non-null views.
   */
  private WithdrawalWatchActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView addImageRecyclerView, @NonNull LinearLayoutCompat imageLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioN, @NonNull RadioButton radioP,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCountHint1, @NonNull AppCompatTextView tvCountHint2,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.addImageRecyclerView = addImageRecyclerView;
    this.imageLayout = imageLayout;
    this.radioGroup = radioGroup;
    this.radioN = radioN;
    this.radioP = radioP;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvCountHint1 = tvCountHint1;
    this.tvCountHint2 = tvCountHint2;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the view passed to bind, narrowed to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached.
   */
  @NonNull
  public static WithdrawalWatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalWatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply the root's layout params
    // without adding it twice.
    View root = inflater.inflate(R.layout.withdrawal_watch_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalWatchActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A null result breaks out here with id left on that lookup, so the code after the block
    // reports it.
    missingId: {
      id = R.id.addImageRecyclerView;
      // findChildViewById looks only at descendants of rootView and yields null when rootView has
      // no children to search.
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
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

      // The layout id is title_bar while the field is titleBar; both must stay in step with the
      // layout.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached with all eleven views found; a root that is not a LinearLayoutCompat makes
      // this cast throw ClassCastException.
      return new WithdrawalWatchActivityBinding((LinearLayoutCompat) rootView, addImageRecyclerView,
          imageLayout, radioGroup, radioN, radioP, titleBar, tvContent, tvCountHint1, tvCountHint2,
          tvPrice, tvStatus);
    }
    // getResourceName gives a package:type/entry string, so a missing tvStatus is reported by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
