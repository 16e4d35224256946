/*
 * Reports a line height tall enough for the image and draws it midway between the line's top and
 * bottom, not on the baseline.
 */
package com.aldafen.ssm.module.live.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image span from a loaded bitmap, drawn as a square of the given width, centred on the text line. */
public class LHImageSpan extends ImageSpan {

    public LHImageSpan(Context context, Bitmap bitmap, int width) {
        super(context, bitmap);
        // Bounds set both the reported width and the drawn height, so the bitmap's own shape is
        // ignored.
        getDrawable().setBounds(0, 0, width, width);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        int h = d.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Example: ascent -28 and descent 8 give center -10; a 40 high image needs -30 and 10,
            // so the line grows to fit.
            int center = (pfm.descent + pfm.ascent) / 2;
            fm.ascent = Math.min(pfm.ascent, center - h / 2);
            fm.descent = Math.max(pfm.descent, center + h / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres on the line box given to draw, ignoring the baseline y.
        int transY = (top + bottom - d.getBounds().height()) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
