/*
 * Drives the displayed bitmap through a single Matrix that one-finger scrolls translate and
 * pinches scale. fitImage resets that matrix to a centred, covering scale whenever the bitmap or
 * the crop rect changes. After every gesture step, keepCropCovered grows and shifts the matrix
 * until the rect is filled again. getCropBounds inverts the same matrix to map the rect back into
 * bitmap pixels, and getCroppedBitmap cuts that region out.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap that the user drags and pinches under a fixed crop rect; the image always covers the rect.
 */
public class GestureCropImageView extends AppCompatImageView {

    /**
     * Zoom ceiling relative to minScale, so the image can reach at most ten times its fitted size
     * through pinching.
     */
    private static final float MAX_SCALE_FACTOR = 10f;
    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    /**
     * Scale at which the bitmap just covers cropRect; fitImage recomputes it, and onScale measures
     * its cap against it.
     */
    private float minScale = 1f;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Limits the step to the factor that brings the total scale to minScale * 10: at
                // scale 4 with minScale 0.5 the cap is 5 / 4 = 1.25, so a requested 1.5 becomes
                // 1.25. Shrinking is not limited here, and keepCropCovered undoes it.
                float factor = Math.min(d.getScaleFactor(), minScale * MAX_SCALE_FACTOR / currentScale());
                imageMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                keepCropCovered();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled since the last event, positive when the
                // finger moves left or up, so the image is translated by their negation to follow
                // the finger.
                imageMatrix.postTranslate(-dx, -dy);
                keepCropCovered();
                return true;
            }
        });
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitImage();
    }

    private float currentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        // The matrix is only ever scaled uniformly and translated, so the length of its first
        // column (scale x, skew y) equals the scale factor.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    private void fitImage() {
        // The bitmap and the rect are set separately, so fitting waits until both are present and
        // runs again when either one changes.
        if (bitmap == null || cropRect.isEmpty()) return;
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // The larger ratio makes both sides cover the rect: a 1000x500 bitmap under a 300x300 rect
        // gives max(0.3, 0.6) = 0.6, which is 600x300.
        minScale = Math.max(cropRect.width() / bw, cropRect.height() / bh);
        imageMatrix.setScale(minScale, minScale);
        // Centres the scaled bitmap on the rect. For the example above, with the rect at 0..300,
        // the x offset is 150 - 300 = -150, leaving 150 px of overhang on each side.
        imageMatrix.postTranslate(cropRect.centerX() - bw * minScale / 2, cropRect.centerY() - bh * minScale / 2);
        setImageMatrix(imageMatrix);
    }

    private void keepCropCovered() {
        if (bitmap == null) return;
        RectF img = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(img);
        // This is the factor the mapped image needs to reach the rect's size in both directions. A
        // value above 1 means a pinch left the image too small.
        float grow = Math.max(cropRect.width() / img.width(), cropRect.height() / img.height());
        if (grow > 1f) {
            // Grows the image about the rect's centre, then maps the image again because the new
            // scale changed its bounds.
            imageMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            img.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(img);
        }
        // Moves the image edge back to the rect's edge on the side where a gap opened. After the
        // grow step the image is at least as wide as the rect, so only one side can have a gap.
        float dx = img.left > cropRect.left ? cropRect.left - img.left : img.right < cropRect.right ? cropRect.right - img.right : 0;
        float dy = img.top > cropRect.top ? cropRect.top - img.top : img.bottom < cropRect.bottom ? cropRect.bottom - img.bottom : 0;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scrolls are fed only while no pinch is in progress, so a two-finger gesture does not
        // also pan the image; returning true keeps the whole gesture coming to this view.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    /** The part of the bitmap under the crop rect, in bitmap pixels. */
    public Rect getCropBounds() {
        Matrix inverse = new Matrix();
        // Maps the crop rect from view coordinates back into bitmap pixels through the inverse of
        // the display matrix.
        imageMatrix.invert(inverse);
        RectF src = new RectF(cropRect);
        inverse.mapRect(src);
        Rect r = new Rect(Math.round(src.left), Math.round(src.top), Math.round(src.right), Math.round(src.bottom));
        // Rounding can push edges past the bitmap, so the rect is clipped to it; if nothing
        // overlaps, the whole bitmap is used.
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    public Bitmap getCroppedBitmap() {
        Rect r = getCropBounds();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}
