/*
 * A Glide transformation that center-crops to the target size and then redraws the crop through a
 * rounded-rectangle path, so clipped corners become transparent. The corner type picks which of
 * the four radii are used; the rest become square. A key built from all radii and the type drives
 * equality, hashing and the disk cache key, so equal settings share cached results.
 */
package com.aldafen.ssm.base.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops, then rounds the corners that the CornerType names (each corner with its own radius).
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    /**
     * TOP and BOTTOM round both corners on that edge, LEFT and RIGHT both on that side, and ALL
     * every corner.
     */
    public enum CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT }

    private final float topLeft, topRight, bottomLeft, bottomRight;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        this(radius, radius, radius, radius, cornerType);
    }

    public GlideRoundedCornersTransform(int topLeft, int topRight, int bottomLeft, int bottomRight, CornerType cornerType) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first, so the rounding applies to the final output size.
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Alpha is kept so the area outside the path stays transparent.
        result.setHasAlpha(true);
        boolean tl = cornerType == CornerType.ALL || cornerType == CornerType.TOP || cornerType == CornerType.LEFT;
        boolean tr = cornerType == CornerType.ALL || cornerType == CornerType.TOP || cornerType == CornerType.RIGHT;
        boolean bl = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM || cornerType == CornerType.LEFT;
        boolean br = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM || cornerType == CornerType.RIGHT;
        // Unselected corners get radius 0, so they stay square.
        float a = tl ? topLeft : 0, b = tr ? topRight : 0, c = br ? bottomRight : 0, d = bl ? bottomLeft : 0;
        Path path = new Path();
        // The radii array runs top-left, top-right, bottom-right, bottom-left, each as an x,y
        // pair. Example: TOP with radius 20 gives {20, 20, 20, 20, 0, 0, 0, 0}.
        path.addRoundRect(new RectF(0, 0, w, h), new float[]{a, a, b, b, c, c, d, d}, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The cropped bitmap is painted as a shader, so only pixels inside the path reach the
        // result.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // All four radii and the type are in the key, so two transforms that differ in any of them
        // never share a cache entry.
        return "GlideRoundedCornersTransform" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight + cornerType;
    }

    @Override
    public boolean equals(Object o) {
        // Built on the same key as hashCode and the disk cache key, so the three agree.
        return o instanceof GlideRoundedCornersTransform && ((GlideRoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide includes these bytes in the disk cache key, so changing the key format invalidates
        // earlier cached results.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
