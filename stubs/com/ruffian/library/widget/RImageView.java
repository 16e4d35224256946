// Stand-in for RWidgetHelper (com.ruffian.library.widget): an image view clipped to its helper's corners or to a circle.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends AppCompatImageView {
    private final RBaseHelper<RImageView> mHelper;
    private final Path mClip = new Path();

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RImageView> getHelper() {
        return mHelper;
    }

    public void setCorner(int radius) {
        mHelper.setCornerRadius(radius);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        float r = mHelper.isCircle() ? Math.min(getWidth(), getHeight()) / 2f : mHelper.getCornerRadius();
        if (r <= 0f) {
            super.draw(canvas);
            return;
        }
        mClip.reset();
        mClip.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
