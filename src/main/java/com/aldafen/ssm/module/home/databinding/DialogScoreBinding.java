/*
 * Binds the dialog_score layout, whose RLinearLayout root holds one required RecyclerView. inflate
 * creates the tree and passes it to bind. bind looks the list up by id and either wraps root and
 * list in a binding or throws, naming the missing id.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.home.R;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView rvScore;

  private DialogScoreBinding(@NonNull RLinearLayout rootView, @NonNull RecyclerView rvScore) {
    this.rootView = rootView;
    this.rvScore = rvScore;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next lines so bind gets the inflated root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and falling through to
    // the throw with id still set to R.id.rv_score.
    missingId: {
      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      // rootView itself must be an RLinearLayout, otherwise this cast throws ClassCastException.
      return new DialogScoreBinding((RLinearLayout) rootView, rvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
