/*
 * View binding for the home_item_comment layout, a ConstraintLayout root with fifteen required
 * child views. These include text views, image views, two linear containers, a SimpleDraweeView,
 * an AspectImageView, a nested RecyclerView and a plain divider view. inflate builds the tree and
 * calls bind, which resolves the children one by one in a fixed order and only then calls the
 * private constructor, so every public field of a returned binding is non-null. The first id that
 * cannot be found stops the lookups and is reported in a NullPointerException.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

public final class HomeItemCommentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RTextView homeItemCommentAuthor;

    @NonNull
    public final TextView homeItemCommentContent;

    @NonNull
    public final LinearLayout homeItemCommentContentLl;

    @NonNull
    public final AspectImageView homeItemCommentIc;

    @NonNull
    public final SimpleDraweeView homeItemCommentLaunchPicture;

    @NonNull
    public final TextView homeItemCommentLike;

    @NonNull
    public final TextView homeItemCommentName;

    @NonNull
    public final LinearLayout homeItemCommentNameLl;

    @NonNull
    public final TextView homeItemCommentTime;

    @NonNull
    public final ImageView ivAtBg;

    @NonNull
    public final ImageView ivHeadCover;

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final TextView tvMoreReapply;

    @NonNull
    public final TextView tvReapply;

    @NonNull
    public final View viewLine;

    /**
     * The argument order matches the field order and the order in which bind resolves ids.
     */
    private HomeItemCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RTextView homeItemCommentAuthor, @NonNull TextView homeItemCommentContent,
            @NonNull LinearLayout homeItemCommentContentLl,
            @NonNull AspectImageView homeItemCommentIc,
            @NonNull SimpleDraweeView homeItemCommentLaunchPicture,
            @NonNull TextView homeItemCommentLike, @NonNull TextView homeItemCommentName,
            @NonNull LinearLayout homeItemCommentNameLl, @NonNull TextView homeItemCommentTime,
            @NonNull ImageView ivAtBg, @NonNull ImageView ivHeadCover,
            @NonNull RecyclerView rvChild, @NonNull TextView tvMoreReapply,
            @NonNull TextView tvReapply, @NonNull View viewLine) {
        this.rootView = rootView;
        this.homeItemCommentAuthor = homeItemCommentAuthor;
        this.homeItemCommentContent = homeItemCommentContent;
        this.homeItemCommentContentLl = homeItemCommentContentLl;
        this.homeItemCommentIc = homeItemCommentIc;
        this.homeItemCommentLaunchPicture = homeItemCommentLaunchPicture;
        this.homeItemCommentLike = homeItemCommentLike;
        this.homeItemCommentName = homeItemCommentName;
        this.homeItemCommentNameLl = homeItemCommentNameLl;
        this.homeItemCommentTime = homeItemCommentTime;
        this.ivAtBg = ivAtBg;
        this.ivHeadCover = ivHeadCover;
        this.rvChild = rvChild;
        this.tvMoreReapply = tvMoreReapply;
        this.tvReapply = tvReapply;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout params, with attach fixed to false, and
        // adding happens below. attachToParent true therefore needs a non-null parent, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemCommentBinding bind(@NonNull View rootView) {
        // Every lookup records its id first, so a failed one breaks out to report that id.
        int id;
        missingId: {
            id = R.id.home_item_comment_author;
            // findChildViewById returns a generic type, so this assignment casts the found view. A
            // view with this id that is not an RTextView throws ClassCastException rather than
            // being reported as a missing id.
            RTextView homeItemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentAuthor == null) {
                break missingId;
            }

            id = R.id.home_item_comment_content;
            TextView homeItemCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentContent == null) {
                break missingId;
            }

            id = R.id.home_item_comment_content_ll;
            LinearLayout homeItemCommentContentLl = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentContentLl == null) {
                break missingId;
            }

            id = R.id.home_item_comment_ic;
            // AspectImageView sits in this module's own widget package, so the layout tag must
            // name that class for the cast here to pass.
            AspectImageView homeItemCommentIc = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentIc == null) {
                break missingId;
            }

            id = R.id.home_item_comment_launch_picture;
            // This typed lookup runs only if every earlier id was found, as does each check after
            // it.
            SimpleDraweeView homeItemCommentLaunchPicture = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentLaunchPicture == null) {
                break missingId;
            }

            id = R.id.home_item_comment_like;
            TextView homeItemCommentLike = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentLike == null) {
                break missingId;
            }

            id = R.id.home_item_comment_name;
            TextView homeItemCommentName = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentName == null) {
                break missingId;
            }

            id = R.id.home_item_comment_name_ll;
            LinearLayout homeItemCommentNameLl = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentNameLl == null) {
                break missingId;
            }

            id = R.id.home_item_comment_time;
            TextView homeItemCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (homeItemCommentTime == null) {
                break missingId;
            }

            // Any ImageView subclass in the layout passes this lookup, since the cast only needs
            // that type.
            id = R.id.iv_at_bg;
            ImageView ivAtBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAtBg == null) {
                break missingId;
            }

            id = R.id.iv_head_cover;
            ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadCover == null) {
                break missingId;
            }

            id = R.id.rv_child;
            // The nested RecyclerView is only looked up here; the binding sets neither its adapter
            // nor its layout manager.
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            id = R.id.tv_more_reapply;
            TextView tvMoreReapply = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreReapply == null) {
                break missingId;
            }

            id = R.id.tv_reapply;
            TextView tvReapply = ViewBindings.findChildViewById(rootView, id);
            if (tvReapply == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as plain View, so any view class with this id passes and only its absence
            // fails.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout; the resolved views
            // are passed in the constructor's parameter order.
            return new HomeItemCommentBinding((ConstraintLayout) rootView, homeItemCommentAuthor,
                    homeItemCommentContent, homeItemCommentContentLl, homeItemCommentIc,
                    homeItemCommentLaunchPicture, homeItemCommentLike, homeItemCommentName,
                    homeItemCommentNameLl, homeItemCommentTime, ivAtBg, ivHeadCover, rvChild,
                    tvMoreReapply, tvReapply, viewLine);
        }
        // Reached only through break. For example, if home_item_comment_like is the first missing
        // id, the five views already found are dropped and the message ends with the full resource
        // name in package:id/home_item_comment_like form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
