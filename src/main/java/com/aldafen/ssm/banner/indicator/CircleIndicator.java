/*
 * Draws one circle per real page in a row, the current one larger and in the selected colour. Its
 * size depends on count and the config widths, so count and config changes request a layout as
 * well as a redraw, while a position change only redraws. Banner feeds it count and position.
 */
package com.aldafen.ssm.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.aldafen.ssm.banner.config.IndicatorConfig;

/** A row of round dots, one per real page; the current one is wider and in the selected colour. */
public class CircleIndicator extends View {
    private final IndicatorConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new IndicatorConfig(getResources().getDisplayMetrics().density);
        // Sizes in the config affect measured width, so a plain redraw would not be enough.
        config.setOnChange(() -> {
            requestLayout();
            invalidate();
        });
    }

    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    public void setCount(int count) {
        this.count = count;
        // Width depends on the count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        // Size does not depend on the current dot, so only a redraw is needed.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 3 dots: 14 + 2 * 10 + 2 * 10 = 54 px. With zero or one page
        // the width is 0, and nothing is drawn.
        int w = count <= 1 ? 0 : config.getSelectedWidth() + (count - 1) * config.getNormalWidth()
                + (count - 1) * config.getIndicatorSpace();
        // Tall enough for the larger of the two dot widths.
        int h = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Matches the zero width from onMeasure.
        if (count <= 1) return;
        float cy = getHeight() / 2f;
        float x = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            // A current index outside 0..count-1 leaves every dot in the normal colour.
            boolean selected = i == current;
            int d = selected ? config.getSelectedWidth() : config.getNormalWidth();
            paint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawCircle(x + d / 2f, cy, d / 2f, paint);
            // Advances by the dot just drawn plus the gap, so the selected dot pushes the ones
            // after it right.
            x += d + config.getIndicatorSpace();
        }
    }
}
