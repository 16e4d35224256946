/*
 * Binds ucrop_view by inflating it straight into a caller-given parent and then searching that
 * parent for a GestureCropImageView, an ImageView and an OverlayView. Unlike the other inflate
 * paths here, the binding's root is the parent container, not a view created by the inflation.
 * bind builds the binding only when all three are found; otherwise it throws, naming the first
 * absent id.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;
import com.aldafen.ssm.base.utils.media.ucrop.GestureCropImageView;
import com.aldafen.ssm.base.utils.media.ucrop.OverlayView;

public final class UcropViewBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the layout was inflated into, or the
     * view passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GestureCropImageView imageViewCrop;

    @NonNull
    public final ImageView viewCustomCropAvatarOverlay;

    @NonNull
    public final OverlayView viewOverlay;

    private UcropViewBinding(@NonNull View rootView, @NonNull GestureCropImageView imageViewCrop,
                             @NonNull ImageView viewCustomCropAvatarOverlay,
                             @NonNull OverlayView viewOverlay) {
        this.rootView = rootView;
        this.imageViewCrop = imageViewCrop;
        this.viewCustomCropAvatarOverlay = viewCustomCropAvatarOverlay;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UcropViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, rather than later in inflation or
        // bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind then finds them
        // by searching parent; the returned view is not needed.
        inflater.inflate(R.layout.ucrop_view, parent);
        return bind(parent);
    }

    @NonNull
    public static UcropViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.image_view_crop;
            GestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCrop == null) {
                break missingId;
            }

            id = R.id.view_custom_crop_avatar_overlay;
            ImageView viewCustomCropAvatarOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewCustomCropAvatarOverlay == null) {
                break missingId;
            }

            id = R.id.view_overlay;
            OverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            return new UcropViewBinding(rootView, imageViewCrop, viewCustomCropAvatarOverlay, viewOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
