/*
 * Draws a translucent dark rounded rectangle over the whole view, then a lighter progress bar
 * across its left part, clipped to the same rounded corners. setPercent stores the value and asks
 * for a redraw, and draw composites both shapes inside an offscreen layer.
 */
package com.aldafen.ssm.base.utils.media.preview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BgProgressRect extends View {

    /**
     * Progress in percent, which draw scales against the view width using integer math.
     */
    private int percent = 0;
    private Paint mPaint;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public BgProgressRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // Corner radius of 4dp plus half a pixel, e.g. 8.5 px at a density of 2.
        float cornerSize = 4 * getContext().getResources()
                .getDisplayMetrics().density + 0.5f;
        // The offscreen layer makes SRC_IN below compare only against the rounded rectangle drawn
        // here, not against whatever lies beneath the view.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
        //先画底部的圆角矩形
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#D9333333"));
        cv.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerSize, cornerSize, paint);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // 进度部分只绘制在圆角矩形范围内
        mPaint.setColor(Color.parseColor("#D9666666"));
        mPaint.setXfermode(xfermode);
        // Width is multiplied before dividing, so 37 percent of 250 px gives 9250 / 100 = 92 px.
        canvas.drawRect(new RectF(0, 0, getWidth() * percent / 100, getHeight()), mPaint);
        mPaint.setXfermode(null);
        canvas.restoreToCount(saved);
    }

    public void setPercent(int percent){
        this.percent = percent;
        postInvalidate();
    }
}
