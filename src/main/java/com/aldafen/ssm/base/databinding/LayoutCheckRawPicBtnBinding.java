/*
 * Binds the layout_check_raw_pic_btn layout to typed fields for an ImageView, two TextViews and a
 * BgProgressRect. The inflate methods feed bind, which finds the four children by id in order and
 * constructs the binding only if all are present; otherwise it throws with the name of the first
 * id not found. The root RelativeLayout is reached through getRoot.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;
import com.aldafen.ssm.base.utils.media.preview.widget.BgProgressRect;

public final class LayoutCheckRawPicBtnBinding implements ViewBinding {
    /**
     * Private, so callers get it through getRoot; bind casts the given view to RelativeLayout, so
     * any other root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvCheckRawBtn;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final BgProgressRect viewBgProgress;

    private LayoutCheckRawPicBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
                                        @NonNull TextView tvCheckRawBtn, @NonNull TextView tvPercent,
                                        @NonNull BgProgressRect viewBgProgress) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.tvCheckRawBtn = tvCheckRawBtn;
        this.tvPercent = tvPercent;
        this.viewBgProgress = viewBgProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckRawPicBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckRawPicBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the root below when asked, and
        // a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_check_raw_pic_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckRawPicBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Search order is iv_cancel, tv_check_raw_btn, tv_percent, view_bg_progress; id always
        // holds the one just searched, so if tv_percent is absent the message names tv_percent.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_check_raw_btn;
            TextView tvCheckRawBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckRawBtn == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.view_bg_progress;
            BgProgressRect viewBgProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewBgProgress == null) {
                break missingId;
            }

            return new LayoutCheckRawPicBtnBinding((RelativeLayout) rootView, ivCancel, tvCheckRawBtn, tvPercent,
                    viewBgProgress);
        }
        // Reached only by a break; getResourceName gives the readable name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
