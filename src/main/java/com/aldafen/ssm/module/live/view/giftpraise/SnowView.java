/*
 * Keeps a list of particles; onDraw draws the loaded bitmap at each one and then moves it down by
 * its speed. Callers load the image and set the size with SetView before addRandomSnow, which
 * appends 30 particles per call. Nothing here calls invalidate(), so the fall advances only when
 * the view is redrawn.
 */
package com.aldafen.ssm.module.live.view.giftpraise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * Draws falling images (the diamond rain). Each invalidate() draws every particle and moves it down by
 * its speed; particles that leave the bottom start again above the top.
 */
public class SnowView extends View {
    private static final int COUNT = 30;
    private final ArrayList<Snow> snows = new ArrayList<>();
    private final Random random = new Random();
    private Bitmap image;
    private int viewWidth;
    private int viewHeight;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void LoadSnowImage(int resId) {
        image = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void SetView(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void addRandomSnow() {
        // Without a size nothing is added, since nextInt needs a positive bound.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        for (int i = 0; i < COUNT; i++) {
            // Each particle starts above the top edge by up to one view height; the last argument
            // ranges from 10 to 39.
            snows.add(new Snow(random.nextInt(viewWidth), -random.nextInt(viewHeight), 10 + random.nextInt(30)));
        }
    }

    /**
     * After release, onDraw draws nothing until LoadSnowImage is called again.
     */
    public void release() {
        snows.clear();
        if (image != null) {
            image.recycle();
            image = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        for (Snow snow : snows) {
            canvas.drawBitmap(image, snow.coordinate.x, snow.coordinate.y, null);
            snow.coordinate.y += snow.speed;
            // A particle that falls past viewHeight restarts one image height above the top, at a
            // new random x.
            if (snow.coordinate.y > viewHeight) {
                snow.coordinate.y = -image.getHeight();
                snow.coordinate.x = random.nextInt(viewWidth);
            }
        }
    }
}
