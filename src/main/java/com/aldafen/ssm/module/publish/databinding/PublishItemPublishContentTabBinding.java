/*
 * Binds the publish_item_publish_content_tab layout, a LinearLayout root holding an indicator view
 * and a title text view. inflate and bind resolve both children by id, and bind throws, naming the
 * first missing one, instead of returning a binding with null fields.
 */
package com.aldafen.ssm.module.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.publish.R;

public final class PublishItemPublishContentTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View indicator;

  public final AppCompatTextView tvTitle;

  private PublishItemPublishContentTabBinding(LinearLayout rootView,
      View indicator, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PublishItemPublishContentTabBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, such as when
    // setting it as a tab's custom view.
    return inflate(inflater, null, false);
  }

  public static PublishItemPublishContentTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that the layout root is returned. With attachToParent true,
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_item_publish_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishItemPublishContentTabBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      // The indicator is typed as a plain View, so any view class in the layout with this id
      // satisfies the lookup.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PublishItemPublishContentTabBinding((LinearLayout) rootView, indicator, tvTitle);
    }
    // If indicator is missing, id still holds R.id.indicator, so the message names indicator and
    // not tv_title, which is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
