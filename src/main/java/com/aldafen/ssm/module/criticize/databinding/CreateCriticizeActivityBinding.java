/*
 * Binds the create-criticize screen's inflated layout to typed fields, one per required view, so
 * callers reach views without repeated lookups. inflate builds the layout and passes its root to
 * bind. bind looks up all fifteen child views in a fixed order and either returns a fully
 * populated binding or throws. Fields are final and set only by the private constructor, which
 * only bind calls, so a binding never holds a missing view.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.criticize.R;

public final class CreateCriticizeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final EditText edText;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountHint1;

  @NonNull
  public final AppCompatTextView tvCountHint2;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final RecyclerView typeRv;

  private CreateCriticizeActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCommit, @NonNull CheckBox checkBox,
      @NonNull AppCompatEditText edMobile, @NonNull EditText edText,
      @NonNull AppCompatImageView iconVideo, @NonNull LinearLayoutCompat imageLayout,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayoutCompat layout2,
      @NonNull LinearLayout layoutQuestion, @NonNull NestedScrollView scroll,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCountHint1,
      @NonNull AppCompatTextView tvCountHint2, @NonNull AppCompatTextView tvHint,
      @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.checkBox = checkBox;
    this.edMobile = edMobile;
    this.edText = edText;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.layout2 = layout2;
    this.layoutQuestion = layoutQuestion;
    this.scroll = scroll;
    this.titleBar = titleBar;
    this.tvCountHint1 = tvCountHint1;
    this.tvCountHint2 = tvCountHint2;
    this.tvHint = tvHint;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCriticizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCriticizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, and
    // bind needs that root. parent is still passed so the root's layout parameters are generated
    // from it.
    View root = inflater.inflate(R.layout.create_criticize_activity, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The final cast throws ClassCastException for any view
   * that is not a LinearLayoutCompat, and a missing view among the fifteen ids ends in a
   * NullPointerException.
   */
  @NonNull
  public static CreateCriticizeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup records its id before searching, so breaking out leaves id naming the first view
    // not found, and later views are never checked. For example, if btnCommit is found but
    // checkBox is not, id is R.id.checkBox when the block exits.
    missingId: {
      id = R.id.btnCommit;
      // findChildViewById returns null when the id is absent under rootView, and the check below
      // turns that null into the error path.
      AppCompatTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edMobile;
      AppCompatEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.edText;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // The view with id layout is stored in the field layout2.
      id = R.id.layout;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This layout's TitleBar is looked up under R.id.title_bar, while the criticize activity
      // layout uses R.id.titleBar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCountHint1;
      AppCompatTextView tvCountHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint1 == null) {
        break missingId;
      }

      id = R.id.tvCountHint2;
      AppCompatTextView tvCountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint2 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument is non-null.
      return new CreateCriticizeActivityBinding((LinearLayoutCompat) rootView, btnCommit, checkBox,
          edMobile, edText, iconVideo, imageLayout, imageRecyclerView, layout2, layoutQuestion,
          scroll, titleBar, tvCountHint1, tvCountHint2, tvHint, typeRv);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
