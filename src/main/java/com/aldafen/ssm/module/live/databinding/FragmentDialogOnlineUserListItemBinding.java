/*
 * Holds typed references to the four child views of the online-user list item, so callers avoid
 * repeated view lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the action, avatar, name and position children in that order and wraps them with the
 * ConstraintLayout root. If any child is absent, it throws NullPointerException naming the first
 * id it could not find.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;

public final class FragmentDialogOnlineUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final PorterShapeImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  private FragmentDialogOnlineUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull PorterShapeImageView avatar, @NonNull TextView name,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOnlineUserListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, because no container is there to
    // generate layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOnlineUserListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params for the
    // parent's type but still returns the item root rather than the parent. Attaching is done by
    // hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_dialog_online_user_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOnlineUserListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so on a break it names the view that was missing. Children are
    // checked in declaration order, so the first absent one is reported even if later ones are
    // also absent.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      PorterShapeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentDialogOnlineUserListItemBinding((ConstraintLayout) rootView, action, avatar,
          name, position);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
