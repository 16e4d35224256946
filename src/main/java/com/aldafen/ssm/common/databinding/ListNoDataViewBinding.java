/*
 * Binds the list_no_data_view layout, a LinearLayout root holding a description text, two nested
 * LinearLayout groups and three more text views, into one object whose fields point straight at
 * those views. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root directly to bind. bind looks up each required
 * child by ID in a fixed order and throws on the first one it cannot find, so every field of a
 * returned binding is set.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ListNoDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTologin;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking it up as a
   * child.
   */
  @NonNull
  public final LinearLayout noDataViewRel;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginFollow;

  private ListNoDataViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView desc,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTologin,
      @NonNull LinearLayout noDataViewRel, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLoginFollow) {
    this.rootView = rootView;
    this.desc = desc;
    this.llEmpty = llEmpty;
    this.llTologin = llTologin;
    this.noDataViewRel = noDataViewRel;
    this.tvFollow = tvFollow;
    this.tvLogin = tvLogin;
    this.tvLoginFollow = tvLoginFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.list_no_data_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoDataViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the error path, and only a complete set of
    // views reaches the constructor. Lookups run in the order desc, ll_empty, ll_tologin,
    // tv_follow, tv_login, tv_login_follow, so if both ll_empty and tv_login are missing, the
    // message names ll_empty.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tologin;
      LinearLayout llTologin = ViewBindings.findChildViewById(rootView, id);
      if (llTologin == null) {
        break missingId;
      }

      // The root doubles as noDataViewRel; this cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout noDataViewRel = (LinearLayout) rootView;

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_follow;
      AppCompatTextView tvLoginFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFollow == null) {
        break missingId;
      }

      return new ListNoDataViewBinding((LinearLayout) rootView, desc, llEmpty, llTologin,
          noDataViewRel, tvFollow, tvLogin, tvLoginFollow);
    }
    // Converts the numeric ID into its package:id/name resource name so the exception text names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
