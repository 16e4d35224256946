/*
 * Gives typed access to the search results screen: three RecyclerViews for contacts, recent
 * searches and further conversations, plus four TextViews, all under a NestedScrollView root. The
 * inflate methods create the view tree and call bind, which locates the seven views in order. bind
 * builds the binding only when every view is present; the first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeMessageSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcContactsList;

  @NonNull
  public final RecyclerView rcLastSearchList;

  @NonNull
  public final RecyclerView rcMoreConversationList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLastSearchText;

  @NonNull
  public final TextView tvMoreContactsText;

  @NonNull
  public final TextView tvMoreConversationText;

  /**
   * Reached only from bind after all seven lookups returned views, so callers never see a null
   * field.
   */
  private HomeMessageSearchFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcContactsList, @NonNull RecyclerView rcLastSearchList,
      @NonNull RecyclerView rcMoreConversationList, @NonNull TextView tvClear,
      @NonNull TextView tvLastSearchText, @NonNull TextView tvMoreContactsText,
      @NonNull TextView tvMoreConversationText) {
    this.rootView = rootView;
    this.rcContactsList = rcContactsList;
    this.rcLastSearchList = rcLastSearchList;
    this.rcMoreConversationList = rcMoreConversationList;
    this.tvClear = tvClear;
    this.tvLastSearchText = tvLastSearchText;
    this.tvMoreContactsText = tvMoreContactsText;
    this.tvMoreConversationText = tvMoreConversationText;
  }

  /**
   * The return type is the NestedScrollView rather than a plain View, so scroll-view methods are
   * available on getRoot() without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; it must be added to a container
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it generate layout params for the root; the single
    // attach, if requested, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_message_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups search beneath the scroll view's children, and the root itself is never matched,
      // so each id must belong to a descendant.
      id = R.id.rc_contacts_list;
      RecyclerView rcContactsList = ViewBindings.findChildViewById(rootView, id);
      if (rcContactsList == null) {
        break missingId;
      }

      id = R.id.rc_last_search_list;
      RecyclerView rcLastSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rcLastSearchList == null) {
        break missingId;
      }

      id = R.id.rc_more_conversation_list;
      RecyclerView rcMoreConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcMoreConversationList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_last_search_text;
      TextView tvLastSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearchText == null) {
        break missingId;
      }

      id = R.id.tv_more_contacts_text;
      TextView tvMoreContactsText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreContactsText == null) {
        break missingId;
      }

      id = R.id.tv_more_conversation_text;
      TextView tvMoreConversationText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreConversationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new HomeMessageSearchFragmentBinding((NestedScrollView) rootView, rcContactsList,
          rcLastSearchList, rcMoreConversationList, tvClear, tvLastSearchText, tvMoreContactsText,
          tvMoreConversationText);
    }
    // If only tv_more_contacts_text is absent, the first five lookups succeed and the sixth breaks
    // out; tv_more_conversation_text is never checked, and the message names
    // tv_more_contacts_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
