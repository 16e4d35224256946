/*
 * View binding for the dialog_black layout, whose root is an RConstraintLayout holding a tag view
 * and three text views. inflate creates the tree and defers to bind, which fetches each child by
 * id in a fixed order. bind builds the binding only if all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.common.R;

public final class DialogBlackBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final View dialogTag;

    @NonNull
    public final AppCompatTextView tvBlack;

    @NonNull
    public final AppCompatTextView tvForever;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogBlackBinding(@NonNull RConstraintLayout rootView, @NonNull View dialogTag,
            @NonNull AppCompatTextView tvBlack, @NonNull AppCompatTextView tvForever,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.dialogTag = dialogTag;
        this.tvBlack = tvBlack;
        this.tvForever = tvForever;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately through addView, so attachToParent true with a null parent
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlackBinding bind(@NonNull View rootView) {
        // Every lookup records its id first, so a failed one breaks out to report that id.
        int id;
        missingId: {
            id = R.id.dialogTag;
            View dialogTag = ViewBindings.findChildViewById(rootView, id);
            if (dialogTag == null) {
                break missingId;
            }

            id = R.id.tv_black;
            // findChildViewById is generic, so this assignment casts the found view. A tv_black
            // that is not an AppCompatTextView throws ClassCastException here.
            AppCompatTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
            if (tvBlack == null) {
                break missingId;
            }

            id = R.id.tv_forever;
            AppCompatTextView tvForever = ViewBindings.findChildViewById(rootView, id);
            if (tvForever == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not an RConstraintLayout.
            return new DialogBlackBinding((RConstraintLayout) rootView, dialogTag, tvBlack,
                    tvForever, tvTitle);
        }
        // Lookups run in field order, so if both tv_black and tvTitle are absent, only tv_black is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
