/*
 * Binds the system message item layout to typed references. inflate creates the LinearLayout tree
 * and passes its root to bind. bind finds eight required children under the root, in field order,
 * before it builds the holder. All fields are final and set once in the private constructor. The
 * only ways to get an instance are inflate or bind on an existing view, so every returned binding
 * has all eight views present.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.message.R;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageSystemItemBinding implements ViewBinding {
    /**
     * The outer LinearLayout. None of the child fields point at the root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLine;

    /**
     * RLinearLayout is from the ruffian widget library. The view with id ll_content must be that
     * class or a subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final RLinearLayout llContent;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvFix;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleNotify;

    private MessageSystemItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLine, @NonNull RLinearLayout llContent,
            @NonNull LinearLayout llDetail, @NonNull TextView tvFix, @NonNull TextView tvReason,
            @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleNotify) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.llContent = llContent;
        this.llDetail = llDetail;
        this.tvFix = tvFix;
        this.tvReason = tvReason;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitleNotify = tvTitleNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams until the view
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching gives the root matching LayoutParams, and
        // addView alone decides attachment. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.message_system_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageSystemItemBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below.
        int id;
        // Order is iv_line, ll_content, ll_detail, tv_fix, tv_reason, tv_time, tv_title,
        // tv_title_notify. If both tv_reason and tv_time are missing, only tv_reason is reported,
        // because the block ends at the first break.
        missingId: {
            id = R.id.iv_line;
            // The result type comes from the assignment. A view with the right id but the wrong
            // class throws ClassCastException instead of breaking out.
            AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_fix;
            TextView tvFix = ViewBindings.findChildViewById(rootView, id);
            if (tvFix == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_notify;
            TextView tvTitleNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNotify == null) {
                break missingId;
            }

            // The root is cast last, so a LinearLayout check fails only after all eight children
            // are found.
            return new MessageSystemItemBinding((LinearLayout) rootView, ivLine, llContent, llDetail,
                    tvFix, tvReason, tvTime, tvTitle, tvTitleNotify);
        }
        // id holds the missing child's id. getResourceName turns it into a full package:type/entry
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
