package com.aldafen.ssm.module.live.view.combo;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

/** Moves the view to each point of a Bezier animation, showing it from the first frame. */
public class BezierListener implements ValueAnimator.AnimatorUpdateListener {
    private final View target;

    public BezierListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF point = (PointF) animation.getAnimatedValue();
        target.setX(point.x);
        target.setY(point.y);
        target.setVisibility(View.VISIBLE);
    }
}
