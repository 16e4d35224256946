/*
 * Binds the fragment_dialog_online_user_item layout: an included row bound through
 * FragmentDialogOnlineUserListItemBinding, plus a RecyclerView. inflate builds the tree and hands
 * the root to bind. bind looks up include_current_user and then rv. It throws naming the first id
 * it cannot find, and otherwise builds the binding with the root cast to LinearLayout.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for fragment_dialog_online_user_item: the current user row (an include) above the list.
 */
public final class FragmentDialogOnlineUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentDialogOnlineUserListItemBinding includeCurrentUser;

  @NonNull
  public final RecyclerView rv;

  private FragmentDialogOnlineUserItemBinding(@NonNull LinearLayout rootView, @NonNull FragmentDialogOnlineUserListItemBinding includeCurrentUser, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.includeCurrentUser = includeCurrentUser;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the view is added by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_dialog_online_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOnlineUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_current_user;
      // The include is located as a plain View by its include id before being bound as a whole.
      View includeCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentUser == null) {
        break missingId;
      }
      // The nested bind runs before rv is looked up, so any error it raises comes ahead of a
      // missing rv.
      FragmentDialogOnlineUserListItemBinding binding_includeCurrentUser = FragmentDialogOnlineUserListItemBinding.bind(includeCurrentUser);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both the include binding and rv exist at this point, so the new binding has no null
      // fields.
      return new FragmentDialogOnlineUserItemBinding((LinearLayout) rootView, binding_includeCurrentUser, rv);
    }
    // Reports the include id or rv, whichever lookup failed first, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
