/*
 * Binds the fragment_bottom_dialog_user_single_list layout: a title, a list, and an included row
 * bound through FragmentDialogOnlineUserListItemBinding. bind looks up include_current_user, rv
 * and title in that order. It throws on the first missing view and otherwise builds the binding
 * with the root cast to LinearLayout. inflate only creates the tree and hands its root to bind.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for fragment_bottom_dialog_user_single_list: title, the current user row (an include) and the list.
 */
public final class FragmentBottomDialogUserSingleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentDialogOnlineUserListItemBinding includeCurrentUser;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private FragmentBottomDialogUserSingleListBinding(@NonNull LinearLayout rootView, @NonNull FragmentDialogOnlineUserListItemBinding includeCurrentUser, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.includeCurrentUser = includeCurrentUser;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogUserSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogUserSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added to the parent afterwards, so bind gets this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_user_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogUserSingleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_current_user;
      // The include is first found as a plain View by its include id, and only then bound as a
      // whole.
      View includeCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentUser == null) {
        break missingId;
      }
      // The nested bind runs before rv and title are looked up, so any failure it raises comes
      // first. Its result, not the raw view, is stored in includeCurrentUser.
      FragmentDialogOnlineUserListItemBinding binding_includeCurrentUser = FragmentDialogOnlineUserListItemBinding.bind(includeCurrentUser);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if the include and both direct children were found, so every field is
      // non-null.
      return new FragmentBottomDialogUserSingleListBinding((LinearLayout) rootView, binding_includeCurrentUser, rv, title);
    }
    // Names the first id that was not found. This covers the include itself, rv and title, but not
    // lookups inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
