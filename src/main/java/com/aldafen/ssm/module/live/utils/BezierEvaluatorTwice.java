/*
 * Evaluates a quadratic Bezier curve for a property animator, mapping each fraction t through
 * start, a fixed control point and end.
 */
package com.aldafen.ssm.module.live.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluatorTwice implements TypeEvaluator<PointF> {
    /**
     * Control point that bends the path; it is set once and shared by every evaluate call.
     */
    private PointF pointF1;

    public BezierEvaluatorTwice(PointF pointF1) {
        this.pointF1 = pointF1;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // For example, t=0.5 weights the points 0.25·start + 0.5·control + 0.25·end.
        float oneMinusT = 1 - t;
        PointF point = new PointF();
        //计算规则和贝塞尔曲线的数学公式一样
        point.x = oneMinusT * oneMinusT * start.x +
                2 * oneMinusT * t * pointF1.x +
                t * t * end.x;
        point.y = oneMinusT * oneMinusT * start.y +
                2 * oneMinusT * t * pointF1.y +
                t * t * end.y;
        return point;
    }
}
