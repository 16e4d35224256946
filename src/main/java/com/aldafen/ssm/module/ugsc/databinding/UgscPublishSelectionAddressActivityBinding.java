/*
 * Binds the address-selection screen: a title bar, a search field with a clear icon, a location
 * icon, a selection label and button, a no-address label, and three RecyclerViews for provinces,
 * cities and an address list. inflate builds the layout and passes its root to bind. bind resolves
 * all eleven children in field order and throws a NullPointerException naming the first one
 * missing. The root is cast to LinearLayout, so any other top element fails with a
 * ClassCastException. Every field is final and set once, so a binding stays tied to one view tree
 * for its lifetime.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class UgscPublishSelectionAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * rvCity and rvProvince are separate RecyclerViews; each needs its own adapter and layout
   * manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * The lookups cast to the TitleBar and RTextView library classes, so the views under title_bar
   * and tv_select_btn must be of these classes or their subclasses.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final RTextView tvSelectBtn;

  /**
   * A third RecyclerView with the same type as rvCity and rvProvince; it is told apart from them
   * only by its id.
   */
  @NonNull
  public final RecyclerView ugscSelectionAddressRv;

  private UgscPublishSelectionAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull AppCompatImageView imgLocation,
      @NonNull ImageView ivClear, @NonNull LinearLayout llSelect, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince, @NonNull TitleBar titleBar, @NonNull TextView tvNoAddress,
      @NonNull TextView tvSelectAddress, @NonNull RTextView tvSelectBtn,
      @NonNull RecyclerView ugscSelectionAddressRv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgLocation = imgLocation;
    this.ivClear = ivClear;
    this.llSelect = llSelect;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.titleBar = titleBar;
    this.tvNoAddress = tvNoAddress;
    this.tvSelectAddress = tvSelectAddress;
    this.tvSelectBtn = tvSelectBtn;
    this.ugscSelectionAddressRv = ugscSelectionAddressRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscPublishSelectionAddressActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, for a root that callers set as content or add
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscPublishSelectionAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; the attach happens in addView
    // below. attachToParent set with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugsc_publish_selection_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscPublishSelectionAddressActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if et_search and img_location resolve but iv_clear does not, id is R.id.iv_clear at
    // the break, and none of the eight later lookups run.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_btn;
      RTextView tvSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBtn == null) {
        break missingId;
      }

      id = R.id.ugsc_selection_address_rv;
      RecyclerView ugscSelectionAddressRv = ViewBindings.findChildViewById(rootView, id);
      if (ugscSelectionAddressRv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Three RecyclerViews and three
      // text views sit among the arguments, so a swap of like types compiles and silently binds
      // the wrong view.
      return new UgscPublishSelectionAddressActivityBinding((LinearLayout) rootView, etSearch,
          imgLocation, ivClear, llSelect, rvCity, rvProvince, titleBar, tvNoAddress,
          tvSelectAddress, tvSelectBtn, ugscSelectionAddressRv);
    }
    // Reached only by a break, with id set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
