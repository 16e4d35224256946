/*
 * Draws the drawable through three matrices: base fits it centred in the view, zoom holds the
 * user's scale and pan, and draw is their product, handed to setImageMatrix. Each zoom or pan
 * changes zoom and then calls apply, which corrects the result so the image covers every edge it
 * is large enough to cover and is centred along any axis where it is smaller. fit rebuilds base
 * and clears zoom when the drawable or the view size changes. Every touch goes to the scale
 * detector, then to the gesture detector, and is consumed.
 */
package com.aldafen.ssm.base.utils.media.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the preview: fits the image, zooms by pinch or double tap, pans when zoomed and hands the
 * swipe to the pager once the image edge is reached. A single tap is a click.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f, DOUBLE_TAP_SCALE = 2.5f;
    /**
     * scale() reads only zoom, so 1 means fitted, whatever scale base applies.
     */
    private final Matrix base = new Matrix(), zoom = new Matrix(), draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = d.getScaleFactor(), scale = scale();
                // The factor is clamped so the zoom scale stays between 1 and MAX_SCALE: at scale
                // 3 a factor of 2 is cut to 4/3, and at scale 1 a factor of 0.5 is raised to 1.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A scale within 1% of fitted counts as unzoomed; a zoomed image returns to fit,
                // otherwise it zooms 2.5x around the tap point.
                if (scale() > 1.01f) {
                    zoom.reset();
                } else {
                    zoom.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                RectF r = displayRect();
                // dx is the finger's movement reversed: a negative dx drags right and can pan only
                // while the image's left edge lies left of the view (with 1px slack); a positive
                // dx likewise needs image past the right edge.
                boolean atEdge = r == null || (dx < 0 && r.left >= -1) || (dx > 0 && r.right <= getWidth() + 1);
                if (scale() <= 1.01f || atEdge) {
                    // Lets the pager intercept again, so a drag on an unzoomed image or at an edge
                    // turns the page.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // Vertical panning has no edge test here and relies on apply to clamp it.
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    private float scale() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(r);
        return r;
    }

    /** Keeps the image inside the view (centred where it is smaller) and draws it. */
    private void apply() {
        draw.set(base);
        draw.postConcat(zoom);
        RectF r = displayRect();
        if (r != null) {
            float w = getWidth(), h = getHeight(), dx, dy;
            // Along each axis, an image that fits is centred, and a larger one has any gap at an
            // edge pulled closed. With a view 1000 wide and an image 1200 wide at left 50, dx is
            // -50; at left -300 (right 900), dx is 100.
            dx = r.width() <= w ? (w - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < w ? w - r.right : 0;
            dy = r.height() <= h ? (h - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < h ? h - r.bottom : 0;
            // The correction is also written into zoom, so the next gesture starts from the
            // clamped position.
            zoom.postTranslate(dx, dy);
            draw.postTranslate(dx, dy);
        }
        setImageMatrix(draw);
    }

    private void fit() {
        Drawable d = getDrawable();
        base.reset();
        zoom.reset();
        // Without an intrinsic size, or before layout, base stays identity; onSizeChanged calls
        // fit again once the view has a size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can set a drawable before this class's fields exist, so base
        // is still null then and fitting is skipped.
        if (base != null) fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that starts on a zoomed image keeps the pager from intercepting, so the drag
        // pans until onScroll hands it back at an edge.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scale() > 1.01f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming keeps the rest of the gesture coming to the detectors.
        return true;
    }
}
