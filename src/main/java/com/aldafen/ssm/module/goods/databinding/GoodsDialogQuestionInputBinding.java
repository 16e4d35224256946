/*
 * Wraps the goods_dialog_question_input layout, whose root is a FrameLayout, exposing its four
 * required children as fields. inflate creates the layout and passes it to bind, which finds each
 * child by id and throws naming the first missing id.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

/**
 * Has no state beyond final view references, so an instance stays valid as long as the inflated
 * views it points to.
 */
public final class GoodsDialogQuestionInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutInputPanel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOutside;

  private GoodsDialogQuestionInputBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etContent, @NonNull LinearLayout layoutInputPanel,
      @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.layoutInputPanel = layoutInputPanel;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.goods_dialog_question_input, parent, false);
    // If this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogQuestionInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps to the throw with id holding the failed lookup; if etContent
    // is missing, id is R.id.etContent, and layoutInputPanel and viewOutside are never searched.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutInputPanel;
      LinearLayout layoutInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPanel == null) {
        break missingId;
      }

      id = R.id.viewOutside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when all
      // four children were found.
      return new GoodsDialogQuestionInputBinding((FrameLayout) rootView, btnSend, etContent,
          layoutInputPanel, viewOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
