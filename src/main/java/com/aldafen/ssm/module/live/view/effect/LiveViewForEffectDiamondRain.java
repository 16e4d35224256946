/*
 * Plays a full-screen diamond shower on a SnowView inflated from this layout, driven by a repaint
 * loop on a Handler. startAnim shows the view, loads the diamond image, sizes the snow to the
 * display, adds random flakes and schedules the first repaint. Each repaint queues the next one
 * until release hides the view, clears the flakes and drops the pending message. Every constructor
 * calls initView, so the snow field is set before startAnim or any repaint uses it.
 */
package com.aldafen.ssm.module.live.view.effect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.giftpraise.SnowView;

public class LiveViewForEffectDiamondRain extends RelativeLayout implements LiveEffectDiamondRain {

    private SnowView snow = null;


    /**
     * Display width and height in pixels, filled by startAnim; -1 until then.
     */
    private int mX = -1;
    private int mY = -1;

    private static final int MSG_WHAT_REFRESH = 1;

    private RefreshHandler mRedrawHandler = new RefreshHandler();

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates this view, which is the same thread that draws the snow.
     */
    class RefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Each message repaints the snow and then queues the next one 100 ms later, so the
            // loop keeps running until release removes the pending message.
            snow.invalidate();
            sleep(100);
        }

        public void sleep(long delayMillis) {
            // Removing any queued refresh first keeps at most one in the queue, so calling
            // startAnim again does not double the repaint rate.
            this.removeMessages(MSG_WHAT_REFRESH);
            sendMessageDelayed(obtainMessage(MSG_WHAT_REFRESH), delayMillis);
        }
    }

    public LiveViewForEffectDiamondRain(Context context) {
        super(context);
        initView(context);
    }


    public LiveViewForEffectDiamondRain(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewForEffectDiamondRain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_effect_diamond_rain_layout, this, true);
        snow = (SnowView) findViewById(R.id.diamond_snow);
    }

    @Override
    public void startAnim() {
        setVisibility(View.VISIBLE);
        snow.LoadSnowImage(R.mipmap.icon_diamond);
        // These are the full size of the default display, not the size of this view, so the snow
        // covers the whole screen.
        mX = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        mY = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        snow.SetView(mX, mY);
        update();
    }

    @Override
    public void release() {
        setVisibility(View.GONE);
        clear();
        // Without this the self-rescheduling handler would keep invalidating the hidden snow view.
        mRedrawHandler.removeMessages(MSG_WHAT_REFRESH);
    }


    private void update() {
        snow.addRandomSnow();

        // The first repaint waits 300 ms; later repaints come every 100 ms.
        mRedrawHandler.sleep(300);
    }

    public void clear() {
        snow.release();
    }


}
