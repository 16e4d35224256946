/*
 * A text button that doubles as a horizontal progress bar. XML attributes set the colors, corner
 * radius, inner margin and progress range. setProgress swaps the background to a track drawable,
 * and onDraw paints a rounded fill bar under the text, sized by progress. When progress hits the
 * maximum, the plain button background returns, and a finished flag blocks further progress
 * updates until reset.
 */
package com.aldafen.ssm.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.aldafen.ssm.base.R;

public class ProgressButton extends AppCompatTextView {

    /**
     * Button background, progress track background and progress fill bar, in that order.
     */
    private GradientDrawable mDrawableProgressBackground, mDrawableProgress, mDrawableButton;
    private float mCornerRadius = 0, mProgressMargin = 0;
    private int mProgress, mMaxProgress = 100, mMinProgress = 0;
    /**
     * Set by onDraw once progress is drawn at the maximum; cleared only by initialize and reset.
     */
    private boolean mFinish;

    public ProgressButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        mDrawableProgressBackground = new GradientDrawable();
        mDrawableProgress = new GradientDrawable();
        mDrawableButton = new GradientDrawable();
        final int SD_NORMAL = Color.parseColor("#00000000");
        final int SD_PROGRESS = ContextCompat.getColor(getContext(), R.color.color_384594);
        final int SD_PROGRESS_BACKGROUND = Color.parseColor("#fffff2ED");
        final TypedArray A = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            mProgressMargin = A.getDimension(R.styleable.ProgressButton_progressMargin, mProgressMargin);
            mCornerRadius = A.getDimension(R.styleable.ProgressButton_cornerRadius, mCornerRadius);
            final int SD_NORMAL_SELECTOR = A.getColor(R.styleable.ProgressButton_buttonColor, SD_NORMAL);
            mDrawableButton.setColor(SD_NORMAL_SELECTOR);
            final int SD_PROGRESS_BACK_SELECTOR = A.getColor(R.styleable.ProgressButton_progressBackColor, SD_PROGRESS_BACKGROUND);
            mDrawableProgressBackground.setColor(SD_PROGRESS_BACK_SELECTOR);
            final int SD_PROGRESS_SELECTOR = A.getColor(R.styleable.ProgressButton_progressColor, SD_PROGRESS);
            mDrawableProgress.setColor(SD_PROGRESS_SELECTOR);
            mProgress = A.getInteger(R.styleable.ProgressButton_progress, mProgress);
            mMinProgress = A.getInteger(R.styleable.ProgressButton_minProgress, mMinProgress);
            mMaxProgress = A.getInteger(R.styleable.ProgressButton_maxProgress, mMaxProgress);
        } finally {
            A.recycle();

        }
        mDrawableButton.setCornerRadius(mCornerRadius);
        mDrawableProgressBackground.setCornerRadius(mCornerRadius);
        // The fill sits inset by the margin, so its corners shrink to nest inside the track;
        // radius 10 with margin 2 gives 8.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);
        setBackgroundDrawable(mDrawableButton);
        mFinish = false;
    }

    public void setButtonColor(final int color) {
        mDrawableButton.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Draws only when min < progress <= max and not finished, which also keeps the divisor
        // below positive; progress equal to min shows an empty track.
        if (!(mProgress <= mMinProgress || mProgress > mMaxProgress || mFinish)) {
            // Fraction of the range scaled to the view width; width 200, range 0 to 100 and
            // progress 25 give 50 pixels.
            float mWidthProgress = (float) getMeasuredWidth() * ((float) (mProgress - mMinProgress) / (float) (mMaxProgress - mMinProgress));
            // Keeps the bar at least as wide as its two rounded ends; radius 10 forces a minimum
            // of 20 pixels.
            if (mWidthProgress < mCornerRadius * 2) {
                mWidthProgress = mCornerRadius * 2;
            }
            mDrawableProgress.setBounds((int) mProgressMargin, (int) mProgressMargin, (int) (mWidthProgress - mProgressMargin), getMeasuredHeight() - (int) mProgressMargin);
            mDrawableProgress.draw(canvas);
            // The full bar is still drawn this frame, but the next draw skips it because the
            // finished flag is set.
            if (mProgress == mMaxProgress) {
                setBackgroundDrawable(mDrawableButton);
                mFinish = true;
            }
        }
        // Called last, so the text paints over the bar.
        super.onDraw(canvas);
    }

    public void setProgress(final int progress) {
        // Ignored after completion until reset clears the flag.
        if (!mFinish) {
            this.mProgress = progress;
            setBackgroundDrawable(mDrawableProgressBackground);
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(final int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setMinProgress(final int minProgress) {
        this.mMinProgress = minProgress;
    }

    /**
     * Does not invalidate or swap the background; the next setProgress call does both.
     */
    public void reset() {
        mFinish = false;
        mProgress = mMinProgress;
    }
}
