/*
 * Paints nothing until setCropRect supplies a non-empty rect, which it copies before requesting a
 * redraw. Each onDraw rebuilds one reused Path for the shaded area and then strokes the frame on
 * top.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the crop rect and draws its frame.
 */
public class OverlayView extends View {

    private final RectF cropRect = new RectF();
    private final Path path = new Path();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x8C000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        // One dp of stroke, for example 3 px on a density-3 screen.
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        path.reset();
        // With even-odd filling, points inside both rectangles are crossed twice and stay
        // unfilled, so only the area outside cropRect is shaded.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
