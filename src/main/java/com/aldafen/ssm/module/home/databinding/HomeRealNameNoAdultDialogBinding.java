package com.aldafen.ssm.module.home.databinding;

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

import com.aldafen.ssm.module.home.R;

/**
 * 未成年提示弹窗
 */
public final class HomeRealNameNoAdultDialogBinding implements ViewBinding {
    /**
     * Inflates a new instance of [HomeRealNameNoAdultDialogBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The initialized [HomeRealNameNoAdultDialogBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameNoAdultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of [HomeRealNameNoAdultDialogBinding].
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group to which views should be added.
     * @param attachToParent Whether the inflated views should be attached to the parent.
     * @return The initialized [HomeRealNameNoAdultDialogBinding] with inflated views.
     */
    @NonNull
    public static HomeRealNameNoAdultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the root itself is returned rather than the parent. A
        // non-null parent is then required when attachToParent is true.
        View root = inflater.inflate(R.layout.home_real_name_no_adult_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to a [HomeRealNameNoAdultDialogBinding] based on its layout resource ID.
     *
     * @param rootView The view to be bound to the binding.
     * @return The initialized [HomeRealNameNoAdultDialogBinding] with bound views.
     */
    @NonNull
    public static HomeRealNameNoAdultDialogBinding bind(@NonNull View rootView) {
        int id;
        // Stops at the first missing view in the order below, and id then names that view.
        missingId: {
            id = R.id.img_warn;
            ImageView imgWarn = ViewBindings.findChildViewById(rootView, id);
            if (imgWarn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The layout's root element must be a ConstraintLayout. Otherwise the cast throws
            // ClassCastException even though all three children were found.
            return new HomeRealNameNoAdultDialogBinding((ConstraintLayout) rootView, imgWarn, tvDesc, tvKnow);
        }
        // Reached only when a lookup above returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgWarn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvKnow;

    private HomeRealNameNoAdultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWarn,
            @NonNull TextView tvDesc, @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.imgWarn = imgWarn;
        this.tvDesc = tvDesc;
        this.tvKnow = tvKnow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
