/*
 * Binds layout_tag_image, whose root is a single ImageView; bind does no child lookup and exposes
 * that root both through getRoot and through tvTag.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.base.R;

public final class LayoutTagImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView tvTag;

    private LayoutTagImageBinding(@NonNull ImageView rootView, @NonNull ImageView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTagImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTagImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tag_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTagImageBinding bind(@NonNull View rootView) {
        // Checked explicitly despite the NonNull annotation, so a null root fails here with the
        // message rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the tag view, so tvTag and rootView are the same object; a root that
        // is not an ImageView throws ClassCastException.
        ImageView tvTag = (ImageView) rootView;
        return new LayoutTagImageBinding((ImageView) rootView, tvTag);
    }
}
