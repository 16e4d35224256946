/*
 * Animates short-lived coloured dots up through this layout. Each addFavor call adds one oval
 * ImageView. A ValueAnimator then moves it from the bottom centre to a random point on the top
 * edge, along a curve set by two random control points, and fades it out on the way. The view is
 * removed when the animation ends, and calls made before the layout has a size add nothing.
 */
package com.aldafen.ssm.module.live.view.favorlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Floating likes: each addFavor adds a small mark at the bottom centre that rises along a random
 * Bezier curve (BezierEvaluator), fades out and is removed.
 */
public class FavorLayout extends RelativeLayout {
    /**
     * Picked by absolute index modulo 5, so index 7 gives the third colour.
     */
    private static final int[] COLORS = {0xFFFF4D6D, 0xFFFFB020, 0xFF36C5F0, 0xFF7ED957, 0xFFB36BFF};
    private final Random random = new Random();
    private int size;

    public FavorLayout(Context context) {
        super(context);
        init();
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The mark's side is 24 dp converted to pixels and truncated; at density 2.75 this is 66.
        size = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** Adds one rising mark; index (0-4) picks its colour. */
    public void addFavor(int index) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        ShapeDrawable mark = new ShapeDrawable(new OvalShape());
        mark.getPaint().setColor(COLORS[Math.abs(index) % COLORS.length]);
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(mark);
        addView(view, new LayoutParams(size, size));

        // Centred at the bottom: with w 1080 and size 66, x is 507 and y is h minus 66.
        PointF start = new PointF((w - size) / 2f, h - size);
        // Math.max(1, ...) keeps each nextInt bound positive, since nextInt throws for a bound of
        // zero or less.
        PointF end = new PointF(random.nextInt(Math.max(1, w - size)), 0);
        // The first control point lies in the lower half (y from h/2 up to h), the second in the
        // upper half.
        PointF c1 = new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2)) + h / 2f);
        PointF c2 = new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2)));
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(c1, c2), start, end);
        animator.setDuration(2500);
        animator.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            view.setX(p.x);
            view.setY(p.y);
            // Alpha follows the animator's eased fraction, going from 1 at the start to 0 at the
            // end.
            view.setAlpha(1f - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each call adds a child, so removing it here keeps finished marks from piling up.
                removeView(view);
            }
        });
        animator.start();
    }
}
