/*
 * Inflates or wraps the view tree of R.layout.my_suggestion_activity and stores thirteen of its
 * child views, found by id, in public final fields, with a NestedScrollView as the root. Both
 * inflate overloads end in bind. bind does every id lookup and is the only caller of the private
 * constructor, so an instance exists only when every view was found. A missing view stops binding
 * with a NullPointerException that names that id, and a root of another type fails the cast in
 * bind.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MySuggestionActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed NestedScrollView because bind casts the view
   * it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set once in the constructor, and never null given how bind builds instances; the same holds
   * for every view field below.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFeedbackHistory;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestPhone;

  @NonNull
  public final TextView tvSuggestPicture;

  @NonNull
  public final TextView tvSuggestTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; only bind calls it, after it has confirmed that each
   * argument is non-null.
   */
  private MySuggestionActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPhone, @NonNull RecyclerView rvPic, @NonNull TextView tvCount,
      @NonNull TextView tvFeedbackHistory, @NonNull TextView tvNotice, @NonNull TextView tvSubmit,
      @NonNull TextView tvSuggestPhone, @NonNull TextView tvSuggestPicture,
      @NonNull TextView tvSuggestTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.rvPic = rvPic;
    this.tvCount = tvCount;
    this.tvFeedbackHistory = tvFeedbackHistory;
    this.tvNotice = tvNotice;
    this.tvSubmit = tvSubmit;
    this.tvSuggestPhone = tvSuggestPhone;
    this.tvSuggestPicture = tvSuggestPicture;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast; every call
   * returns the same stored root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MySuggestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static MySuggestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent; parent is
    // still passed so that the inflater can build layout params for root.
    View root = inflater.inflate(R.layout.my_suggestion_activity, parent, false);
    // Attaching after inflation adds the root with the layout params it has already received.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists; rootView must be this layout's top view, because bind
   * casts it to NestedScrollView and looks for the ids beneath it.
   */
  @NonNull
  public static MySuggestionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for; a break is the only way to reach the throw after the block.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback_history;
      TextView tvFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_suggest_phone;
      TextView tvSuggestPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPhone == null) {
        break missingId;
      }

      id = R.id.tv_suggest_picture;
      TextView tvSuggestPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPicture == null) {
        break missingId;
      }

      id = R.id.tv_suggest_title;
      TextView tvSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The order of the checks decides which id
      // is reported when several are missing: with et_content present and both et_phone and
      // tv_count absent, the block stops at et_phone and only that name appears.
      return new MySuggestionActivityBinding((NestedScrollView) rootView, etContent, etPhone,
          ivBack, llPhone, rvPic, tvCount, tvFeedbackHistory, tvNotice, tvSubmit, tvSuggestPhone,
          tvSuggestPicture, tvSuggestTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of id, so the message points at the
    // exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
