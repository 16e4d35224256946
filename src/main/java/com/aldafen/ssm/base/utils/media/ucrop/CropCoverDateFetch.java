/*
 * Builds the crop-frame overlay bitmap for Glide from a CropCoverBean: a full-size background is
 * drawn from a drawable, then a shape is punched out of it to make a transparent window. Glide
 * calls loadData, which composes the bitmap synchronously in getCropBitmap and hands it to the
 * callback. The two intermediate bitmaps are kept in fields so that cleanup and cancel can recycle
 * any that are still live.
 */
package com.aldafen.ssm.base.utils.media.ucrop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.aldafen.ssm.base.R;

/**
 * 用于裁切框创建自定义背景的模板图
 * <p>
 * Create custom backgrounds and templates for crop forms.
 */
public class CropCoverDateFetch implements DataFetcher<Bitmap> {

    private final String TAG = CropCoverDateFetch.class.getSimpleName();
    private final CropCoverBean cropCoverBean;
    /**
     * Intermediate bitmaps shared between getCropBitmap and cleanup/cancel; both getCropBitmap and
     * those methods recycle them, so recycleBitmap's isRecycled check keeps repeat recycling a
     * no-op.
     */
    private Bitmap cropBackgroundBitmap;
    private Bitmap cropBitmap;

    public CropCoverDateFetch(CropCoverBean cropCoverBean) {
        this.cropCoverBean = cropCoverBean;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        try {
            // Composition runs on the calling thread; any exception, such as a failed decode or
            // bitmap allocation, is logged and reported through onLoadFailed instead of being
            // thrown to Glide.
            Bitmap bitmap = getCropBitmap(cropCoverBean);
            callback.onDataReady(bitmap);
        } catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        recycleBitmap(cropBackgroundBitmap);
        recycleBitmap(cropBitmap);
    }

    @Override
    public synchronized void cancel() {
        recycleBitmap(cropBackgroundBitmap);
        recycleBitmap(cropBitmap);
    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL because the overlay is built only from app resources, with no network or disk
        // cache source.
        return DataSource.LOCAL;
    }


    /**
     * Type 0 cuts out the resource shape scaled to a cropWidth square; type 1 cuts out a drawable
     * sized to cropWidth by the ratio-derived height. Any other type returns null, which loadData
     * passes to onDataReady as is.
     */
    private synchronized Bitmap getCropBitmap(CropCoverBean cropCoverBean) {
        Bitmap bitmap = null;
        Paint sPaint = new Paint();
        sPaint.setAntiAlias(true);
        Paint xPaint = new Paint();
        xPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever the source is opaque, so the shape drawn with
        // xPaint becomes the transparent crop window.
        xPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        int type = cropCoverBean.getType();
        int cropWidth = cropCoverBean.getWidth();
        int cropHeight = cropCoverBean.getHeight();
        if (type == 0) {
            Drawable avatarDrawable = ContextCompat.getDrawable(cropCoverBean.getContext(), R.drawable.shape_custom_crop_avatar_bg);
            cropBackgroundBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
            Canvas avatarCanvas = new Canvas(cropBackgroundBitmap);
            if (avatarDrawable != null) {
                avatarDrawable.setBounds(0, 0, cropWidth, cropHeight);
                avatarDrawable.draw(avatarCanvas);
            }
            Bitmap originalBitmap = BitmapFactory.decodeResource(cropCoverBean.getContext().getResources(),
                    R.mipmap.my_custom_crop_avatar_shape);
            // Scaled to cropWidth on both sides, so the cut-out is square regardless of
            // cropHeight; filtering is off.
            cropBitmap = Bitmap.createScaledBitmap(originalBitmap, cropWidth,
                    cropWidth, false);

            originalBitmap.recycle();

            bitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            canvas.drawBitmap(cropBackgroundBitmap, 0, 0, sPaint);
            cropBackgroundBitmap.recycle();
            // Centres the square vertically: for width 1080 and height 1920 the top is at (1920 -
            // 1080) / 2 = 420.
            canvas.drawBitmap(cropBitmap, 0, (cropHeight - cropWidth) / 2f, xPaint);
            cropBitmap.recycle();
        } else if (type == 1) {
            Drawable topDrawable = ContextCompat.getDrawable(cropCoverBean.getContext(), R.drawable.shape_custom_crop_avatar_bg);
            cropBackgroundBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
            Canvas topCanvas = new Canvas(cropBackgroundBitmap);
            if (topDrawable != null) {
                topDrawable.setBounds(0, 0, cropWidth, cropHeight);
                topDrawable.draw(topCanvas);
            }

            Drawable topMaskDrawable = ContextCompat.getDrawable(cropCoverBean.getContext(), R.drawable.shape_custom_crop_my_center_top_mask_bg);

            // Mask height follows the bean's Y:X ratio; if the quotient is 0.75 and cropWidth is
            // 1080, topHeight is 810.
            float topHeight = cropWidth * (cropCoverBean.getRatioY() / cropCoverBean.getRatioX());

            cropBitmap = Bitmap.createBitmap(cropWidth, (int) topHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(cropBitmap);
            if (topMaskDrawable != null) {
                topMaskDrawable.setBounds(0, 0, cropWidth, (int) topHeight);
                topMaskDrawable.draw(canvas);
            }

            bitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);

            Canvas srcCanvas = new Canvas(bitmap);

            srcCanvas.drawBitmap(cropBackgroundBitmap, 0, 0, sPaint);
            recycleBitmap(cropBackgroundBitmap);
            // Centres the mask vertically; with height 1920 and topHeight 810 it starts at (1920 -
            // 810) / 2 = 555.
            srcCanvas.drawBitmap(cropBitmap, 0, (cropHeight - topHeight) / 2f, xPaint);
            recycleBitmap(cropBitmap);
        }

        return bitmap;
    }

    private void recycleBitmap(Bitmap bitmap) {
        // Lets the same bitmap be passed more than once, or null before any load, without
        // recycling it twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
