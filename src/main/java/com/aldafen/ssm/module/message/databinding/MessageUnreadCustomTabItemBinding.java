/*
 * Binds a custom tab item layout: a ConstraintLayout root holding an ImageView, a title TextView
 * and an UnReadNumView from the common UI module. inflate builds the tree and passes its root to
 * bind. bind looks up the three children in order and only then builds the holder. The root is not
 * stored under any child field.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.UnReadNumView;
import com.aldafen.ssm.module.message.R;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageUnreadCustomTabItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view with id unReadCount must be an UnReadNumView or subclass, or the implicit cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final UnReadNumView unReadCount;

    private MessageUnreadCustomTabItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLine, @NonNull TextView tvTitle,
            @NonNull UnReadNumView unReadCount) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.tvTitle = tvTitle;
        this.unReadCount = unReadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageUnreadCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageUnreadCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams without attaching the root, and addView does the
        // attaching. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.message_unread_custom_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageUnreadCustomTabItemBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below.
        int id;
        // Order is iv_line, tv_title, unReadCount. For example, with iv_line present and tv_title
        // absent, id equals R.id.tv_title when the block is left.
        missingId: {
            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.unReadCount;
            UnReadNumView unReadCount = ViewBindings.findChildViewById(rootView, id);
            if (unReadCount == null) {
                break missingId;
            }

            // The root cast comes after all three lookups. A non-ConstraintLayout root with every
            // child present fails here with ClassCastException.
            return new MessageUnreadCustomTabItemBinding((ConstraintLayout) rootView, ivLine,
                    tvTitle, unReadCount);
        }
        // Reached only through a break. The exception text carries the full resource name of the
        // first missing child.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
