/*
 * Binds the ucrop_activity_photobox layout to typed fields for its two FrameLayouts, a custom
 * ConstraintLayout toolbar with its back and sure views, an ImageView, a Toolbar with its title,
 * and a UCropView. Both inflate methods end in bind, which searches nine children by id in a fixed
 * order, builds the binding only when all are found, and otherwise throws naming the first absent
 * id. The root RelativeLayout is reachable through getRoot and through ucropPhotobox, which refer
 * to the same view.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;
import com.aldafen.ssm.base.utils.media.ucrop.UCropView;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the view it receives to RelativeLayout, so
     * another root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout controlsWrapper;

    @NonNull
    public final ConstraintLayout customToolbar;

    @NonNull
    public final ImageView customToolbarBack;

    @NonNull
    public final TextView customToolbarSure;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final UCropView ucrop;

    @NonNull
    public final FrameLayout ucropFrame;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout ucropPhotobox;

    /**
     * Takes the eleven views in the order bind passes them; bind calls this only after all nine
     * searches succeed, so no search result passed here is null.
     */
    private UcropActivityPhotoboxBinding(@NonNull RelativeLayout rootView,
                                         @NonNull FrameLayout controlsWrapper,
                                         @NonNull ConstraintLayout customToolbar,
                                         @NonNull ImageView customToolbarBack, @NonNull TextView customToolbarSure,
                                         @NonNull ImageView imageViewLogo, @NonNull Toolbar toolbar,
                                         @NonNull TextView toolbarTitle, @NonNull UCropView ucrop,
                                         @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox) {
        this.rootView = rootView;
        this.controlsWrapper = controlsWrapper;
        this.customToolbar = customToolbar;
        this.customToolbarBack = customToolbarBack;
        this.customToolbarSure = customToolbarSure;
        this.imageViewLogo = imageViewLogo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.ucrop = ucrop;
        this.ucropFrame = ucropFrame;
        this.ucropPhotobox = ucropPhotobox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching is a separate
        // addView, done just when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UcropActivityPhotoboxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is written before each search, so a break leaves it naming the first view not found;
        // e.g. with custom_toolbar present and custom_toolbar_back absent, the error names
        // custom_toolbar_back and the remaining six ids are never searched.
        missingId: {
            id = R.id.controls_wrapper;
            FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (controlsWrapper == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            ConstraintLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.custom_toolbar_back;
            ImageView customToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarBack == null) {
                break missingId;
            }

            id = R.id.custom_toolbar_sure;
            TextView customToolbarSure = ViewBindings.findChildViewById(rootView, id);
            if (customToolbarSure == null) {
                break missingId;
            }

            id = R.id.image_view_logo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.ucrop;
            UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
            if (ucrop == null) {
                break missingId;
            }

            id = R.id.ucrop_frame;
            FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
            if (ucropFrame == null) {
                break missingId;
            }

            // No search is made for this field; the root is cast directly and passed twice to the
            // constructor, as rootView and as ucropPhotobox.
            RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

            return new UcropActivityPhotoboxBinding((RelativeLayout) rootView, controlsWrapper, customToolbar,
                    customToolbarBack, customToolbarSure, imageViewLogo, toolbar, toolbarTitle, ucrop, ucropFrame,
                    ucropPhotobox);
        }
        // Only a break reaches this point; getResourceName makes the id readable in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
