/*
 * Plays a coin-rain animation: each start call resets a burst counter and posts to a handler,
 * which adds ten invisible coin ImageViews to an inner layout every 100 ms and animates each one
 * along a Bezier curve from the wallet view toward the screen's bottom-right corner. A shared
 * running coin counter picks one of three curve shapes. Each coin view is removed when its
 * animation ends. destory clears pending messages, the coin layout and the last animator, and
 * leaves the coin layout null.
 */
package com.aldafen.ssm.module.live.view.giftpraise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldafen.ssm.base.utils.DensityUtils;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.utils.BezierEvaluatorTwice;
import com.aldafen.ssm.module.live.view.combo.BezierListener;
import com.aldafen.ssm.module.live.view.combo.LiveCoinRainAnimListener;

import java.util.Random;

/**
 * A custom View that drops coins along Bezier curves.
 */
public class DropViewForCoin extends RelativeLayout implements
        LiveCoinRainAnimListener {

    private RelativeLayout boot_layout;
    private Context context;
    private ValueAnimator animator;
    /**
     * Counts coins created since it was last reset; its value modulo 3 picks the curve shape.
     */
    private int indexTotal;
    /**
     * Number of bursts already posted in the current run; the handler stops rescheduling when it
     * reaches 5.
     */
    private int indexs;
    private int width, height;
    private ImageView wallet;

    public DropViewForCoin(Context context) {
        super(context);
        init(context);
    }

    public DropViewForCoin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropViewForCoin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_view_live_gift_coin, this, true);
        boot_layout = findViewById(R.id.iv_live_gift_cruise);
        wallet = findViewById(R.id.iv_wallet);
        // Screen size in pixels, used as the end point of every curve.
        width = DensityUtils.SCREEN_WIDTH_PIXELS;
        height = DensityUtils.SCREEN_HEIGHT_PIXELS;
    }

    private boolean isRunning = false;

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void addTimes() {
        // Restarts the burst sequence in the same way as startAnim.
        indexs = 0;
        isRunning = true;
        setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, 0);

    }


    @Override
    public void startAnim() {
        isRunning = true;
        setVisibility(VISIBLE);
        indexs = 0;
        // A zero-delay message makes the handler create the first burst right away.
        handler.sendEmptyMessageDelayed(0, 0);
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            createImage();
            // Starting from 0, this gives six bursts (indexs 0 through 5) of ten coins each, which
            // is 60 coins over about 500 ms. Any pending message is removed first so only one
            // chain of bursts runs.
            if (indexs != 5) {
                indexs++;
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                handler.sendEmptyMessageDelayed(0, 100);
            }
            return false;
        }
    });


    @Override
    public void release() {
        isRunning = false;
    }

    public void destory() {
        // Drops any queued burst so that no more coins are created.
        handler.removeCallbacksAndMessages(null);
        if (boot_layout != null) {
            boot_layout.removeAllViews();
            boot_layout = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }


    private Random random = new Random();


    private void createImage() {
        for (int i = 0; i < 10; i++) {
            indexTotal++;
            ImageView view = new ImageView(context);
            view.setVisibility(INVISIBLE);
            boot_layout.addView(view);
            startParabolaAnim(view, indexTotal);
        }
    }

    /**
     * Starts a Bezier drop animation for the given coin view; the index picks one of three curve shapes.
     */
    private void startParabolaAnim(final View view, int i) {
        // For positive i, r is 0, 1 or 2, so exactly one branch assigns the animator.
        int r = (i % 3);
        if (r == 0) {
            // The control point is up to 599 px left of the wallet, with its y mirrored above the
            // top edge; a wallet at (400, 300) gives a control point between (-199, -300) and
            // (400, -300).
            animator = ValueAnimator.ofObject(new BezierEvaluatorTwice(new PointF(wallet.getX() - random.nextInt(600), -wallet.getY())),
                    new PointF(wallet.getX(), wallet.getY()),
                    //End point
                    new PointF(width, height));

        } else if (r == 2) {
            // The control point is up to 899 px right of the wallet and 1.4 times as high, so a
            // wallet at y 300 puts it at y -420.
            animator = ValueAnimator.ofObject(new BezierEvaluatorTwice(new PointF(wallet.getX() + random.nextInt(900), (float) (-wallet.getY() * 1.4))),
                    new PointF(wallet.getX(), wallet.getY()),
                    //End point
                    new PointF(width, height));

        } else if (r == 1) {
            // The control point is up to 299 px right of the wallet, with its y lowered by up to
            // 199 px, which gives a flatter arc.
            animator = ValueAnimator.ofObject(new BezierEvaluatorTwice(new PointF(wallet.getX() + random.nextInt(300), -wallet.getY() + random.nextInt(200))),
                    new PointF(wallet.getX(), wallet.getY()),
                    //End point
                    new PointF(width, height));

        }


        // Accelerating timing makes each coin speed up as it falls; it moves for 1000 ms after a
        // 100 ms delay.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new BezierListener(view));
        animator.setTarget(view);
        animator.setDuration(1000);
        animator.setStartDelay(100);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // destory may have nulled the layout before this callback runs.
                if (boot_layout == null) {
                    return;
                }
                boot_layout.removeView(view);

                // When only one child is left, the coin counter resets so the next coin again
                // starts at index 1.
                if (boot_layout.getChildCount() == 1) {
                    indexTotal = 0;
                }
            }
        });

    }

    long[] patter = {0, 500, 20, 500, 20, 500};


}
