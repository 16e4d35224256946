/*
 * Binds the message_activity layout, whose ConstraintLayout root must contain a FrameLayout with
 * ID message_container and a TitleBar with ID titleBar. inflate creates the view tree and
 * optionally attaches it. bind then resolves both children or throws, naming the one that is
 * absent.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.message.R;

public final class MessageActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout messageContainer;

  public final TitleBar titleBar;

  private MessageActivityBinding(ConstraintLayout rootView,
      FrameLayout messageContainer, TitleBar titleBar) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens separately so the
    // returned root is the layout's own view. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageActivityBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the exception below can report which of the two IDs failed;
    // for example, a missing titleBar yields a message naming R.id.titleBar's resource.
    missingId: {
      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MessageActivityBinding((ConstraintLayout) rootView, messageContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
