/*
 * Binds the upgrade dialog layout to typed fields, so callers reach its close image, title, scroll
 * view, progress bar, content text and upgrade view without their own lookups. Both inflate
 * methods end in bind, which looks up each child by id in a fixed order and builds the instance
 * only once every one is found; otherwise it throws, naming the first id it could not find. An
 * instance holds only these fixed view references.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;

public final class BaseUpgradeAppDialogBinding implements ViewBinding {
    /**
     * Private, and returned only through getRoot; bind casts the view it receives to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final TextView imgTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar seekbar;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView upgradeNow;

    private BaseUpgradeAppDialogBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView imgClose, @NonNull TextView imgTitle,
                                        @NonNull NestedScrollView scrollView, @NonNull ProgressBar seekbar,
                                        @NonNull AppCompatTextView tvContent, @NonNull TextView upgradeNow) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgTitle = imgTitle;
        this.scrollView = scrollView;
        this.seekbar = seekbar;
        this.tvContent = tvContent;
        this.upgradeNow = upgradeNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseUpgradeAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching; attaching is done below only on request, and with attachToParent true the
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.base_upgrade_app_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseUpgradeAppDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup assigns id before searching, so after any break id holds the view that was
        // not found; e.g. if img_close is found but img_title is not, the error names img_title
        // and the later ids are never searched.
        missingId: {
            id = R.id.img_close;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_title;
            TextView imgTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seekbar;
            ProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.upgrade_now;
            TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
            if (upgradeNow == null) {
                break missingId;
            }

            return new BaseUpgradeAppDialogBinding((ConstraintLayout) rootView, imgClose, imgTitle, scrollView,
                    seekbar, tvContent, upgradeNow);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
