/*
 * Computes a point on a quadratic Bézier curve for a PointF animator, with one control point fixed
 * when the evaluator is built and a new PointF returned on each call.
 */
package com.aldafen.ssm.module.live.view.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluatorTwice implements TypeEvaluator<PointF> {
    private PointF controlPoint1;//贝塞尔曲线的控制点2

    public BezierEvaluatorTwice(PointF controlPoint1){
        this.controlPoint1 = controlPoint1;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        float timeLeft = 1.0f - time;
        PointF result = new PointF();//结果
        // At fraction 0.5 the weights are 0.25, 0.5 and 0.25. With a start y of 0, a control y of
        // 100 and an end y of 0, the point sits at y 50, only half the control's offset.
        float po1 = timeLeft * timeLeft ;
        result.x = (startValue.x * po1);//计算x的值
        float po2 = timeLeft * 2 * time ;
        result.x = result.x + (controlPoint1.x * po2);
        float po4 = time * time ;
        result.x = result.x + (endValue.x * po4);
        result.y = (startValue.y * po1);//计算y的值
        result.y = result.y + (controlPoint1.y * po2);
        result.y = result.y + (endValue.y * po4);
        return result;
    }

}
