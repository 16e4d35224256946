/*
 * Computes a point on a cubic Bézier curve for a PointF animator. The two control points are fixed
 * when the evaluator is built, while the fraction, start and end come from each evaluate call, and
 * every call returns a new PointF.
 */
package com.aldafen.ssm.module.live.view.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint1;//贝塞尔曲线的控制点2
    private PointF controlPoint2;//贝塞尔曲线的控制点3

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2){
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        float timeLeft = 1.0f - time;
        PointF result = new PointF();//结果
        // The four Bernstein weights always add up to 1. At fraction 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125. Fraction 0 returns the start point and fraction 1 returns the end
        // point.
        float po1 = timeLeft * timeLeft * timeLeft ;
        result.x = (startValue.x * po1);//计算x的值
        float po2 = time * 3 * timeLeft * timeLeft ;
        result.x = result.x + (controlPoint1.x * po2);
        float po3 = time * time * 3 * timeLeft;
        result.x = result.x + (controlPoint2.x * po3);
        float po4 = time * time * time ;
        result.x = result.x + (endValue.x * po4);
        result.y = (startValue.y * po1);//计算y的值
        result.y = result.y + (controlPoint1.y * po2);
        result.y = result.y + (controlPoint2.y * po3);
        result.y = result.y + (endValue.y * po4);
        return result;
    }

}
