/*
 * Draws a dimmed overlay with a transparent crop window for an image cropper. On the first draw it
 * renders a full-size background bitmap, builds a mask bitmap for the window, and composes both
 * into resultBitmap by drawing the mask with a DST_OUT paint so the window area is erased. Later
 * draws only copy the cached resultBitmap, so setCustomCropType must be called before the first
 * draw to take effect. onDetachedFromWindow recycles all three cached bitmaps.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aldafen.ssm.base.R;

/**
 * <p>
 *     自定义裁剪框
 * </p>
 */
public class CustomCropAvatarOverlayView extends View {

    /**
     * 自定义裁剪框类型：用于处理自定义裁剪框效果
     */
    private int customCropType;

    private Bitmap cropBackgroundBitmap;//裁剪区域以外背景
    private Bitmap cropBitmap;//裁剪区域
    /**
     * Background with the window already erased; it is rebuilt only when null or recycled, so
     * every draw after the first is a single bitmap copy.
     */
    private Bitmap resultBitmap;

    /**
     * -1 means not yet captured; onDraw reads the measured size once, so later size changes do not
     * resize the cached bitmaps.
     */
    private int width = -1;
    private int height = -1;

    private final Paint mPaintBackgroundBitmap = new Paint();//background paint
    private final Paint mPaintCropBitmap;//crop paint

    public CustomCropAvatarOverlayView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);

        //Background paint
        mPaintBackgroundBitmap.setAntiAlias(true);

        //Crop paint
        mPaintCropBitmap = new Paint();
        mPaintCropBitmap.setAntiAlias(true);
        // DST_OUT removes destination alpha wherever the source mask is opaque, turning the mask's
        // shape into a see-through hole in the background.
        mPaintCropBitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public CustomCropAvatarOverlayView(Context context) {
        this(context, null);
    }

    public CustomCropAvatarOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置自定义裁剪类型
     */
    public void setCustomCropType(int cropType) {
        customCropType = cropType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is taken lazily here because measurement has finished by the time onDraw runs.
        if (width < 0 || height < 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }

        // Type 0 cuts the window from a decoded image resource; any value other than 0 or 1 draws
        // nothing.
        if (customCropType == 0) {//默认裁剪框效果
            if (cropBackgroundBitmap == null || cropBackgroundBitmap.isRecycled()) {
                recycleBitmap(cropBackgroundBitmap);

                Drawable bgShape = ContextCompat.getDrawable(getContext(), R.drawable.shape_custom_crop_avatar_bg);
                cropBackgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvasBg = new Canvas(cropBackgroundBitmap);
                if (bgShape != null) {
                    bgShape.setBounds(0, 0, width, height);
                    bgShape.draw(canvasBg);
                }
            }

            if (cropBitmap == null || cropBitmap.isRecycled()) {
                recycleBitmap(cropBitmap);

                Bitmap fullBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.my_custom_crop_avatar_shape);
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int cropWidth = width - (left + getPaddingRight());
                // Both sides derive from the view width, so the window follows the width even on
                // tall views.
                int cropHeight = width - (top + getPaddingBottom());
                cropBitmap = Bitmap.createScaledBitmap(fullBitmap, cropWidth, cropHeight, false);

                // Only the scaled copy is kept; the decoded source is released right away.
                fullBitmap.recycle();
            }

            if (resultBitmap == null || resultBitmap.isRecycled()) {
                resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(resultBitmap);
                resultCanvas.drawBitmap(cropBackgroundBitmap, 0, 0, mPaintBackgroundBitmap);
                // Centres the window vertically: a 1080 by 1920 view with no padding places it at
                // y = (1920 - 1080) / 2 = 420.
                resultCanvas.drawBitmap(cropBitmap, getPaddingLeft(), (height - width) / 2F + getPaddingTop(), mPaintCropBitmap);
            }

            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                canvas.drawBitmap(resultBitmap, 0, 0, mPaintBackgroundBitmap);
            }
        } else if (customCropType == 1) {
            if (cropBackgroundBitmap == null || cropBackgroundBitmap.isRecycled()) {
                recycleBitmap(cropBackgroundBitmap);

                Drawable bgShape = ContextCompat.getDrawable(getContext(), R.drawable.shape_custom_crop_my_center_top_bg);
                cropBackgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvasBg = new Canvas(cropBackgroundBitmap);
                if (bgShape != null) {
                    bgShape.setBounds(0, 0, width, height);
                    bgShape.draw(canvasBg);
                }
            }

            if (cropBitmap == null || cropBitmap.isRecycled()) {
                recycleBitmap(cropBitmap);

                Drawable cropShape = ContextCompat.getDrawable(getContext(), R.drawable.shape_custom_crop_my_center_top_mask_bg);

                int cropWidth = width - (getPaddingLeft() + getPaddingRight());
                // Height is a fixed fraction of the width: a width of 750 gives 750 * 160 / 375 =
                // 320.
                int cropHeight = (int) (width * 160F / 375F);
                cropBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);

                Canvas cropCanvas = new Canvas(cropBitmap);
                if (cropShape != null) {
                    cropShape.setBounds(0, 0, cropWidth, cropHeight);
                    cropShape.draw(cropCanvas);
                }
            }

            if (resultBitmap == null || resultBitmap.isRecycled()) {
                resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(resultBitmap);
                resultCanvas.drawBitmap(cropBackgroundBitmap, 0, 0, mPaintBackgroundBitmap);
                // The sources are recycled as soon as they are copied into resultBitmap, which is
                // what later draws use; they are rebuilt only if resultBitmap itself must be
                // rebuilt.
                recycleBitmap(cropBackgroundBitmap);
                // Same vertical centring using the fractional height: width 750, height 1334 and
                // no padding give y = (1334 - 320) / 2 = 507.
                resultCanvas.drawBitmap(cropBitmap, getPaddingLeft(), (height - width * 160F / 375F) / 2F + getPaddingTop(), mPaintCropBitmap);
                recycleBitmap(cropBitmap);
            }

            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                canvas.drawBitmap(resultBitmap, 0, 0, mPaintBackgroundBitmap);
            }
        }
    }

    /**
     * Skips null and already recycled bitmaps, so it can be called repeatedly on the same field.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After recycling, the isRecycled checks in onDraw make a re-attached view rebuild every
        // bitmap on its next draw.
        recycleBitmap(cropBackgroundBitmap);
        recycleBitmap(cropBitmap);
        recycleBitmap(resultBitmap);
    }
}
