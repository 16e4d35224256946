/*
 * Computes a point on a quartic Bézier curve for a PointF animator. The three control points are
 * fixed when the evaluator is built, while the fraction, start and end come from each evaluate
 * call, and every call returns a new PointF.
 */
package com.aldafen.ssm.module.live.view.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluatorFourth implements TypeEvaluator<PointF> {
    private PointF controlPoint1;//贝塞尔曲线的控制点2
    private PointF controlPoint2;//贝塞尔曲线的控制点3
    private PointF controlPoint3;//贝塞尔曲线的控制点4

    public BezierEvaluatorFourth(PointF controlPoint1, PointF controlPoint2, PointF controlPoint3){
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.controlPoint3 = controlPoint3;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        float timeLeft = 1.0f - time;
        PointF result = new PointF();//结果
        // The weights are the binomial terms 1, 4, 6, 4 and 1 times powers of the fraction and its
        // remainder. At 0.5 they are 0.0625, 0.25, 0.375, 0.25 and 0.0625. So a curve from x 0 to
        // x 160, with every control x at 80, reaches x 80.
        float po1 = timeLeft * timeLeft * timeLeft * timeLeft;
        result.x = (startValue.x * po1);//计算x的值
        float po2 = time * 4 * timeLeft * timeLeft * timeLeft;
        result.x = result.x + (controlPoint1.x * po2);
        float po3 = time * time * 6 * timeLeft * timeLeft;
        result.x = result.x + (controlPoint2.x * po3);
        float po4 = time * time * time * 4 * timeLeft;
        result.x = result.x + (controlPoint3.x * po4);
        float po5 = time * time * time * time;
        result.x = result.x + (endValue.x * po5);
        result.y = (startValue.y * po1);//计算y的值
        result.y = result.y + (controlPoint1.y * po2);
        result.y = result.y + (controlPoint2.y * po3);
        result.y = result.y + (controlPoint3.y * po4);
        result.y = result.y + (endValue.y * po5);
        return result;
    }

}
