/*
 * Wraps the item_search_terms layout, a ConstraintLayout root holding one ImageView and one
 * TextView, in a typed binding. inflate builds the tree and hands its root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first id that is not found.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class ItemSearchTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tvKeywordsSearchTerms;

  private ItemSearchTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSearch,
      @NonNull TextView tvKeywordsSearchTerms) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.tvKeywordsSearchTerms = tvKeywordsSearchTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the addView call
    // below, so bind gets the item root and not the parent.
    View root = inflater.inflate(R.layout.item_search_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTermsBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the keyword text, so if both are missing, the message names
    // img_search.
    missingId: {
      id = R.id.img_search;
      ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tv_keywords_search_terms;
      TextView tvKeywordsSearchTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsSearchTerms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemSearchTermsBinding((ConstraintLayout) rootView, imgSearch,
          tvKeywordsSearchTerms);
    }
    // After a break, id still holds the id that failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
