/*
 * Binds the preview fragment layout: a CheckRawPicBtn, a CardView, an ImageView, a
 * PreloadImageView, a ProgressBar and a PhotoView become typed fields. Inflation routes through
 * bind, which searches for six children by id in a fixed order and builds the instance only when
 * all exist; otherwise it throws, naming the first one absent. The root FrameLayout is exposed
 * twice, through getRoot and through the public root field.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;
import com.aldafen.ssm.base.utils.media.preview.PhotoView;
import com.aldafen.ssm.base.utils.media.preview.PreloadImageView;
import com.aldafen.ssm.base.utils.media.preview.widget.CheckRawPicBtn;

public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckRawPicBtn browserOriginImage;

    @NonNull
    public final CardView flParent;

    @NonNull
    public final ImageView ivAnim;

    @NonNull
    public final PreloadImageView ivPreLoad;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final PhotoView photoView;

    /**
     * Same object as rootView: bind assigns both from the one root view, so changes through either
     * affect the same FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    private FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull CheckRawPicBtn browserOriginImage,
                                   @NonNull CardView flParent, @NonNull ImageView ivAnim,
                                   @NonNull PreloadImageView ivPreLoad, @NonNull ProgressBar loading,
                                   @NonNull PhotoView photoView, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.browserOriginImage = browserOriginImage;
        this.flParent = flParent;
        this.ivAnim = ivAnim;
        this.ivPreLoad = ivPreLoad;
        this.loading = loading;
        this.photoView = photoView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each search, so a break leaves it on the view that was not found; if
        // fl_parent is absent, the error names fl_parent and iv_anim onward are never searched.
        missingId: {
            id = R.id.browser_origin_image;
            CheckRawPicBtn browserOriginImage = ViewBindings.findChildViewById(rootView, id);
            if (browserOriginImage == null) {
                break missingId;
            }

            id = R.id.fl_parent;
            CardView flParent = ViewBindings.findChildViewById(rootView, id);
            if (flParent == null) {
                break missingId;
            }

            id = R.id.iv_anim;
            ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            id = R.id.iv_pre_load;
            PreloadImageView ivPreLoad = ViewBindings.findChildViewById(rootView, id);
            if (ivPreLoad == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // No search is made here: root is the root view itself, cast to FrameLayout, so a root
            // of another type throws ClassCastException before the binding is built.
            FrameLayout root = (FrameLayout) rootView;

            return new FragmentPreviewBinding((FrameLayout) rootView, browserOriginImage, flParent, ivAnim, ivPreLoad,
                    loading, photoView, root);
        }
        // Only a break reaches here; the numeric id becomes its resource name in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
