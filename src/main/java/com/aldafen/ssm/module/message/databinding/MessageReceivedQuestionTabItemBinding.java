/*
 * Binds a one-view tab layout whose root is itself the title text. rootView and tvTitle are the
 * same AppCompatTextView, and bind does no child lookups. MessageReceivedQuestionFragmentBinding
 * also uses it to wrap each of its two included tabs.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.message.R;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageReceivedQuestionTabItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    private MessageReceivedQuestionTabItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageReceivedQuestionTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageReceivedQuestionTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_received_question_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageReceivedQuestionTabItemBinding bind(@NonNull View rootView) {
        // Checked explicitly despite @NonNull, so a null root fails with the message "rootView"
        // rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search takes place. The root must itself be an AppCompatTextView, or this cast
        // throws ClassCastException.
        AppCompatTextView tvTitle = (AppCompatTextView) rootView;
        return new MessageReceivedQuestionTabItemBinding((AppCompatTextView) rootView,
                tvTitle);
    }
}
