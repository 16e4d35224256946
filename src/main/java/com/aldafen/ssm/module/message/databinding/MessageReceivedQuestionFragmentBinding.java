/*
 * Binds the received-question layout: a tab row, two tabs and an EdgeReleaseViewPager. Each tab is
 * an included layout wrapped in its own MessageReceivedQuestionTabItemBinding, so callers reach a
 * tab's text through tabReceivedAnswer.tvTitle or tabReceivedQuestion.tvTitle. bind checks the
 * children in a fixed order, and the nested bind runs right after each tab is found. Any failure
 * ends bind with an exception, and no binding is returned.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.message.R;
import com.aldafen.ssm.module.message.ui.EdgeReleaseViewPager;

/**
 * <p>View binding 生成类</p>
 */
public final class MessageReceivedQuestionFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutQuestionTabs;

    /**
     * A nested binding, not a view. Its getRoot() is the view found under
     * R.id.tab_received_answer.
     */
    @NonNull
    public final MessageReceivedQuestionTabItemBinding tabReceivedAnswer;

    @NonNull
    public final MessageReceivedQuestionTabItemBinding tabReceivedQuestion;

    @NonNull
    public final EdgeReleaseViewPager viewPager;

    private MessageReceivedQuestionFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutQuestionTabs,
            @NonNull MessageReceivedQuestionTabItemBinding tabReceivedAnswer,
            @NonNull MessageReceivedQuestionTabItemBinding tabReceivedQuestion,
            @NonNull EdgeReleaseViewPager viewPager) {
        this.rootView = rootView;
        this.layoutQuestionTabs = layoutQuestionTabs;
        this.tabReceivedAnswer = tabReceivedAnswer;
        this.tabReceivedQuestion = tabReceivedQuestion;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageReceivedQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageReceivedQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's LayoutParams, and attaching is left to the explicit
        // addView. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.message_received_question_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageReceivedQuestionFragmentBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below.
        int id;
        // Lookup order is layout_question_tabs, tab_received_answer, tab_received_question,
        // view_pager. The first one missing ends the block with id still set to it.
        missingId: {
            id = R.id.layout_question_tabs;
            LinearLayout layoutQuestionTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestionTabs == null) {
                break missingId;
            }

            id = R.id.tab_received_answer;
            View tabReceivedAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tabReceivedAnswer == null) {
                break missingId;
            }
            // The found view becomes the nested binding's root.
            // MessageReceivedQuestionTabItemBinding.bind casts it, so the root of the included
            // layout must be an AppCompatTextView or ClassCastException is thrown here.
            MessageReceivedQuestionTabItemBinding binding_tabReceivedAnswer = MessageReceivedQuestionTabItemBinding.bind(tabReceivedAnswer);

            id = R.id.tab_received_question;
            View tabReceivedQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tabReceivedQuestion == null) {
                break missingId;
            }
            MessageReceivedQuestionTabItemBinding binding_tabReceivedQuestion = MessageReceivedQuestionTabItemBinding.bind(tabReceivedQuestion);

            id = R.id.view_pager;
            // The view_pager view must be an EdgeReleaseViewPager, because the implicit cast on
            // this assignment throws for any other class.
            EdgeReleaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all four children are found. A root that is not a
            // LinearLayout but has every child therefore fails here with ClassCastException.
            return new MessageReceivedQuestionFragmentBinding((LinearLayout) rootView,
                    layoutQuestionTabs, binding_tabReceivedAnswer, binding_tabReceivedQuestion,
                    viewPager);
        }
        // Reached only through a break. id names the missing child in the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
