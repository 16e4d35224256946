/*
 * Exposes the topic screen's views: a join-topic container with its icon, gradient and label, a
 * topic icon, a tab layout, a title bar and a view pager. inflate builds the layout and hands the
 * root to bind, which requires all eight IDs to resolve. The first unresolved ID stops binding
 * with a NullPointerException naming it. getRoot returns the outer ConstraintLayout.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csJoinTopic;

  @NonNull
  public final AppCompatImageView iconTopic;

  @NonNull
  public final AppCompatImageView ivJoinTopic;

  /**
   * Typed as a plain View, so any view class placed at join_topic_gradient satisfies the binding.
   */
  @NonNull
  public final View joinTopicGradient;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RTextView tvJoinTopic;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only creator and passes only non-null views.
   */
  private ActivityTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csJoinTopic, @NonNull AppCompatImageView iconTopic,
      @NonNull AppCompatImageView ivJoinTopic, @NonNull View joinTopicGradient,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull RTextView tvJoinTopic,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.csJoinTopic = csJoinTopic;
    this.iconTopic = iconTopic;
    this.ivJoinTopic = ivJoinTopic;
    this.joinTopicGradient = joinTopicGradient;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvJoinTopic = tvJoinTopic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached, and layout parameters on the root element are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, from cs_join_topic to viewPager. Because id is set before
    // each search, a break leaves it at the first ID that returned null, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.cs_join_topic;
      ConstraintLayout csJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (csJoinTopic == null) {
        break missingId;
      }

      id = R.id.iconTopic;
      AppCompatImageView iconTopic = ViewBindings.findChildViewById(rootView, id);
      if (iconTopic == null) {
        break missingId;
      }

      id = R.id.iv_join_topic;
      AppCompatImageView ivJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinTopic == null) {
        break missingId;
      }

      id = R.id.join_topic_gradient;
      View joinTopicGradient = ViewBindings.findChildViewById(rootView, id);
      if (joinTopicGradient == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_join_topic;
      RTextView tvJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTopic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityTopicBinding((ConstraintLayout) rootView, csJoinTopic, iconTopic,
          ivJoinTopic, joinTopicGradient, tabLayout, titleBar, tvJoinTopic, viewPager);
    }
    // Converts the failing ID to its resource name for the exception message, so the missing view
    // can be identified without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
