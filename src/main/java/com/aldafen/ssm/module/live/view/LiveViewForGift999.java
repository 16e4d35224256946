/*
 * Plays a frame-by-frame animation from an ImageView background for 4080 ms, then hides itself and
 * clears that background. The drawable is cached at inflation so startAnim can put it back before
 * the next run. The background must be an AnimationDrawable, or the casts throw. release resets
 * the counters and the running flag, and it also runs on its own at the end of each play.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.combo.LiveGift999AnimListener;

public class LiveViewForGift999 extends FrameLayout implements LiveGift999AnimListener {
    private ImageView ivBg;
    /**
     * Kept because the timeout clears the background with setBackgroundResource(0), and the
     * drawable would otherwise be lost.
     */
    private Drawable bgDrawable;

    private int duration = 4080;
    private boolean isRunning = false;

    public LiveViewForGift999(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGift999(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGift999(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_gift_999, this, true);
        ivBg = findViewById(R.id.iv_live_gift_999);
        bgDrawable = ivBg.getBackground();
    }

    private int times = 1;

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void addTimes() {
        // Counts further hits; release puts it back to 1.
        times++;
    }

    @Override
    public void startAnim() {
        isRunning = true;
        setVisibility(VISIBLE);
        if (ivBg.getBackground() == null) {
            ivBg.setBackground(bgDrawable);
        }
        AnimationDrawable frameAnimation = (AnimationDrawable) ivBg.getBackground();
        frameAnimation.start();
        // Posted on ivBg. Two startAnim calls within 4080 ms post two timeouts, and the first one
        // to fire ends the shared run.
        ivBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                AnimationDrawable frameAnimation = (AnimationDrawable) ivBg.getBackground();
                frameAnimation.stop();
                ivBg.setBackgroundResource(0);
                release();
            }
        }, duration);
    }

    @Override
    public void release() {
        times = 1;
        curIndex = 0;
        isRunning = false;
    }

    private int curIndex = 0;
}
