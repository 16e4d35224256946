/*
 * A view that draws nothing itself and forwards every drawable it receives to a separate actual
 * view, so code that loads images into this view has them shown by that other view. The actual
 * view is supplied through setActualView by code in the same package, and until it is set,
 * incoming drawables are dropped.
 */
package com.aldafen.ssm.base.utils.media.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PreloadImageView extends AppCompatImageView {

    private ImageView mActualView;

    public PreloadImageView(Context context) {
        super(context);
    }

    public PreloadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreloadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Deliberately skips super, so this view never holds the drawable; it only forwards it when an
     * actual view exists.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (mActualView != null) {
            mActualView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    void setActualView(ImageView actualView) {
        this.mActualView = actualView;
    }

    /**
     * Left empty so this view paints nothing even when super.setImageURI has given it content.
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }
}
