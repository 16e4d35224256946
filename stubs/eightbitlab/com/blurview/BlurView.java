// Stand-in for BlurView 3.x (eightbitlab.com.blurview): draws the part of its BlurTarget behind it, shrunk by the radius and scaled back up (a coarse blur), under its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDst = new Rect();
    private final int[] mLoc = new int[2];
    private BlurTarget mTarget;
    private float mRadius = 16f;
    private boolean mEnabled = true;
    private boolean mDrawing;
    private Bitmap mBitmap;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(BlurTarget target) {
        mTarget = target;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        mRadius = radius;
        invalidate();
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        mEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mEnabled && mTarget != null && !mDrawing && getWidth() > 0 && getHeight() > 0) {
            // The radius acts only as a shrink factor; 16 turns a 320x160 view into a 20x10
            // bitmap. BlurView 3.x applies a real blur of that radius instead.
            float f = Math.max(1f, mRadius);
            int w = Math.max(1, (int) (getWidth() / f)), h = Math.max(1, (int) (getHeight() / f));
            if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            mBitmap.eraseColor(0);
            Canvas c = new Canvas(mBitmap);
            getLocationInWindow(mLoc);
            int x = mLoc[0], y = mLoc[1];
            mTarget.getLocationInWindow(mLoc);
            c.scale(w / (float) getWidth(), h / (float) getHeight());
            c.translate(mLoc[0] - x, mLoc[1] - y);
            mDrawing = true;
            mTarget.draw(c);
            mDrawing = false;
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, null, mDst, mPaint);
        }
        super.draw(canvas);
    }
}
