package com.aldafen.ssm.base.utils.media.ucrop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.aldafen.ssm.base.databinding.UcropViewBinding;
import com.bumptech.glide.Glide;

/**
 * Crop image, overlay frame and (for custom crop types 0 and 1) the custom cover, all over one crop rect.
 */
public class UCropView extends FrameLayout {

    private final UcropViewBinding binding;
    private int customCropType = -1;
    private float ratioX, ratioY;
    private boolean followImage = true;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UcropViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public GestureCropImageView getCropImageView() {
        return binding.imageViewCrop;
    }

    /**
     * @param customCropType -1 for the plain frame, 0 for the square avatar cover, 1 for the banner cover
     * @param ratioX         width part of the aspect ratio, 0 to follow the image
     */
    public void setCropConfig(int customCropType, float ratioX, float ratioY) {
        this.customCropType = customCropType;
        if (customCropType == 0) {
            ratioX = ratioY = 1;
        } else if (customCropType == 1 && (ratioX <= 0 || ratioY <= 0)) {
            ratioX = 375;
            ratioY = 160;
        }
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        followImage = ratioX <= 0 || ratioY <= 0;
        boolean custom = customCropType == 0 || customCropType == 1;
        binding.viewOverlay.setVisibility(custom ? View.GONE : View.VISIBLE);
        binding.viewCustomCropAvatarOverlay.setVisibility(custom ? View.VISIBLE : View.GONE);
        requestLayout();
    }

    /** Used when no ratio is set: the frame then follows the image. */
    public void setImageAspect(float w, float h) {
        if (followImage) {
            ratioX = w;
            ratioY = h;
            updateCropRect(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect(w, h);
    }

    private void updateCropRect(int w, int h) {
        if (w == 0 || h == 0 || ratioX <= 0 || ratioY <= 0) return;
        float cw = w, ch = w * ratioY / ratioX;
        if (ch > h) {
            ch = h;
            cw = h * ratioX / ratioY;
        }
        RectF rect = new RectF((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        binding.imageViewCrop.setCropRect(rect);
        binding.viewOverlay.setCropRect(rect);
        if (customCropType == 0 || customCropType == 1) {
            Glide.with(this).load(new CropCoverBean(getContext(), customCropType, w, h, ratioX, ratioY))
                    .into(binding.viewCustomCropAvatarOverlay);
        }
    }
}
