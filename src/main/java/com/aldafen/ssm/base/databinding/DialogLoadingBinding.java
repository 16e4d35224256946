/*
 * Binds the loading dialog layout to a LottieAnimationView, a ProgressBar and a TextView, so
 * callers use typed fields instead of lookups. Inflation goes through bind, which finds the three
 * children by id in turn and throws with the first id not found. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldafen.ssm.base.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView ivGif;

    @NonNull
    public final ProgressBar ivProgress;

    @NonNull
    public final TextView tvDownload;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivGif,
                                 @NonNull ProgressBar ivProgress, @NonNull TextView tvDownload) {
        this.rootView = rootView;
        this.ivGif = ivGif;
        this.ivProgress = ivProgress;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The root is built with the parent's layout params but not attached; addView then
        // attaches it only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookup order is iv_gif, iv_progress, tv_download; the first absent one breaks out
        // with id still set to it, so only that one is named in the error.
        missingId: {
            id = R.id.iv_gif;
            LottieAnimationView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.iv_progress;
            ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            return new DialogLoadingBinding((LinearLayout) rootView, ivGif, ivProgress, tvDownload);
        }
        // Reached only through a break; resolves the id to its resource name, so the message shows
        // a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
