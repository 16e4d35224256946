/*
 * Shows chest notifications one at a time as a banner that slides in from the right screen edge
 * and holds its rich text for 3.5 seconds. It then either slides in the next queued item or fades
 * out. startAnim begins only when the banner is idle, and addTimes queues infos that arrive while
 * it runs. The handler's ANIM_DANMU_NEXT message ends each hold and advances the queue. The fade's
 * end clears isRunning and takes any item queued during the fade, so the queue drains without
 * further calls from outside.
 */
package com.aldafen.ssm.module.live.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.luck.picture.lib.widget.MarqueeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveChestInfo;
import com.aldafen.ssm.module.live.utils.RichTextParse;
import com.aldafen.ssm.module.live.view.combo.LiveChestGiftAnimListener;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;

import java.util.LinkedList;

public class LiveViewForDanMu extends LinearLayout implements LiveChestGiftAnimListener {


    /**
     * Handler message that ends the hold time of the current banner.
     */
    private static final int ANIM_DANMU_NEXT = 0;
    private static final int ANIM_DANMU_END = 1;
    /**
     * Hold time in milliseconds between the end of the slide-in and the next item or the fade.
     */
    private static final int DELAYED_TIME_DANMU_END = 3500;


    private LiveChestInfo mInfo;
    private MarqueeTextView textView;
    private View mainView;
    private LayoutInflater mLayoutInflater;
    /**
     * Items waiting for the banner, taken first in, first out; release sets it to null, so each
     * reader checks for null.
     */
    private LinkedList<LiveChestInfo> mChestGifts = new LinkedList<>();
    private Context ct;

    private int marginLeft = 0;
    /**
     * Display width in pixels, used as the start of translationX so the banner begins just past
     * the right edge.
     */
    private int mX = -1;
    private int mY = -1;
    private Interpolator acc = new DecelerateInterpolator();
    /**
     * Set from the start of a slide-in until the fade-out ends; startAnim does nothing while it is
     * true.
     */
    private boolean isRunning = false;

    public LiveViewForDanMu(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewForDanMu(Context context, AttributeSet attrs) {
        super(context, attrs);
        ct = context;
        mLayoutInflater = LayoutInflater.from(context);
        initView(context);

    }

    public LiveViewForDanMu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so ct and mLayoutInflater are set on every path. The banner
     * is inflated into this layout and stays GONE until the first startDanmuAnim.
     */
    private void initView(Context context) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
        mainView = mLayoutInflater.inflate(R.layout.layout_view_live_view_for_danmu, this, true);
        ct = context;

        textView = mainView.findViewById(R.id.tv_mar);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        mX = wm.getDefaultDisplay().getWidth();
        mY = wm.getDefaultDisplay().getHeight();
        marginLeft = mX;
        mainView.setVisibility(View.GONE);


        View itemView = mainView.findViewById(R.id.cl_item);
        // Every tap is passed to the analytics helper, whatever mInfo holds.
        itemView.setOnClickListener(v -> {
            if (mInfo != null) {
                if (mInfo.isIs_skip() && mInfo.getLive_id() != 0 && -1 != mInfo.getLive_id()) {

                }else if( -1 == mInfo.getLive_id()) {
                    {
                        mInfo.getSvgaUrl();

                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }




    /**
     * The text is cleared while the banner slides from x equal to the display width to 0 in 400 ms
     * with deceleration, and the rich text is set only once the slide ends. Queued items also come
     * through here, so this method does not check isRunning.
     */
    public void startDanmuAnim(LiveChestInfo info) {
        isRunning = true;
        textView.setText("");
        mInfo = info;
        mainView.setVisibility(View.VISIBLE);
        mainView.setAlpha(1.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mainView, "translationX", mX, 0);
        animator.setDuration(400);
        animator.setInterpolator(acc);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                SpannableStringBuilder spannableStringBuilder =
                        RichTextParse.parse(ct, info.getRichMessages(), DensityUtil.sp2px(ct, 18f));
                // A live id of -1 together with a non-empty SVGA URL adds a trailing ">>>" to the
                // text.
                if (info != null && info.getSvgaUrl() != null && !info.getSvgaUrl().isEmpty() && info.getLive_id() == -1) {
                    spannableStringBuilder.append(">>>");
                }
                textView.setText(spannableStringBuilder);
                // Removing the pending message first keeps only one advance scheduled, timed 3500
                // ms from the latest slide-in.
                handler.removeMessages(ANIM_DANMU_NEXT);
                handler.sendEmptyMessageDelayed(ANIM_DANMU_NEXT, DELAYED_TIME_DANMU_END);


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


    }

    @Override
    public String getAnimate() {
        return "3";
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void addTimes(LiveChestInfo info) {
        L.e("infoinfoinfoinfoinfo");
        // An item equal to one already queued is dropped, and nothing is queued once release has
        // nulled the list.
        if (info != null && mChestGifts != null && !mChestGifts.contains(info)) {
            mChestGifts.add(info);
            L.e("infoinfoinfoinfoinfo");
        }
    }

    /**
     * While a banner is running, this call does nothing and the info is not queued.
     */
    @Override
    public void startAnim(LiveChestInfo info) {
        if (!isRunning()) {
            setVisibility(View.VISIBLE);
            startDanmuAnim(info);
            isRunning = true;
            L.e("LiveChestInfoLiveChestInfoLiveChestInfo");
        }

    }


    /**
     * Fades the banner from alpha 1 to 0 over 500 ms; it stays VISIBLE, and startDanmuAnim resets
     * alpha to 1 before the next slide.
     */
    private void endAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mainView, "alpha", 1.0f, 0.0f);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isRunning = false;
                L.e(" endAnim()  onAnimationEnd  ");
                // An info queued during the fade is shown now.
                if (mChestGifts != null && !mChestGifts.isEmpty()) {
                    startDanmuAnim(mChestGifts.poll());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    @Override
    public void release() {
        // Pending messages are dropped so that none polls the null list.
        handler.removeCallbacksAndMessages(null);
        mChestGifts.clear();
        mChestGifts = null;
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {

    }


    /**
     * Bound to the looper of the thread that constructs the view. Returning false lets
     * Handler.handleMessage run as well, which does nothing here.
     */
    private Handler handler = new Handler(message -> {
        switch (message.what) {
            case ANIM_DANMU_NEXT:

                // On an empty or released queue, mInfo becomes null, so taps during the fade skip
                // every branch.
                mInfo = mChestGifts != null ? mChestGifts.poll() : null;
                if (mInfo != null) {
                    startDanmuAnim(mInfo);
                } else {
                    endAnim();
                }

                break;
            // This message is only logged.
            case ANIM_DANMU_END:
                L.e("ANIM_DANMU_END");
                break;
        }
        return false;
    });


}
