/*
 * Plays a combo gift banner: the gift image shrinks into place, then a count label pops in, and
 * each further send of the same combo replays the pop before the banner hides. A caller starts a
 * run with startAnim(LiveGiftResponse) and queues repeats with addTimes. Both paths meet in the
 * handler, which runs restarts and the final teardown on its thread. The fields mInfo, animScale,
 * allCombos and isRunning are shared by these callbacks. The end of each count animation decides
 * whether to replay for the next queued entry or to schedule the hide, and once idle the view asks
 * mLiveGiftAction for the next combo gift.
 */
package com.aldafen.ssm.module.live.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveGiftInfo;
import com.aldafen.ssm.module.live.bean.LiveGiftResponse;
import com.aldafen.ssm.module.live.utils.LiveGiftUtils;
import com.aldafen.ssm.module.live.view.combo.LiveComboGiftAnimListener;
import com.aldafen.ssm.module.live.view.combo.LiveGift999AnimListener;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;
import com.aldafen.ssm.module.live.view.combo.LiveGiftNum;
import com.aldafen.ssm.module.live.view.combo.LiveRoseRainAnimListener;

import java.util.LinkedList;

public class LiveViewForGiftNative extends RelativeLayout implements LiveComboGiftAnimListener {
    /**
     * Set true when a run or a count animation starts, and cleared on cancel, on teardown and in
     * release; isRunning() reports it to the caller.
     */
    public boolean isRunning = false;
    private SimpleDraweeView ivGift;
    private LiveGiftNum tvTimes;
    private Context mContext;
    private LiveGiftResponse mInfo;

    private PropertyValuesHolder scaleYGift;
    private PropertyValuesHolder scaleXGift;
    private ObjectAnimator animTransXGift;

    private ObjectAnimator animScale;

    /**
     * Shared values for the count pop: the label starts at 1.5 times its size and settles to 1.0.
     * They are reused by the animScale that ScallAnim builds.
     */
    PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1.0f);
    PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1.0f);

    private LiveGiftActionListener mLiveGiftAction;
    private LiveRoseRainAnimListener mRoseRainListener;
    private LiveGift999AnimListener mGift999Listener;

    /**
     * Milliseconds the banner stays on screen after the last count animation ends with nothing
     * queued.
     */
    private static final int ALL_FINISHED_DELAY = 1500;

    private static final int FLAG_ALL_FINISHED = 1;
    private static final int FLAG_START_ANIM = 2;

    /**
     * Tells FLAG_START_ANIM where it came from: true when posted from the end of a count
     * animation, false when posted by addTimes. It changes both the guard in startAnim() and
     * whether the next combo gift is requested.
     */
    private boolean isStartAnimFromEndAnim = false;
    //组合连击礼物记录
    private LinkedList<LiveGiftResponse> allCombos = new LinkedList<>();


    /**
     * Bound to the looper of the thread that builds the view. Every send site removes the same
     * message first, so at most one of each kind is pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Teardown hides both children and the view, and drops the current gift and the
                // count animator, so a later addTimes cannot replay until
                // startAnim(LiveGiftResponse) builds the animator again.
                case FLAG_ALL_FINISHED:
                    reset();
                    mInfo = null;
                    animScale = null;

                    isRunning = false;
                    setVisibility(INVISIBLE);
                    if (mLiveGiftAction != null) {
                        mLiveGiftAction.pollComboGift();
                    }
                    break;
                case FLAG_START_ANIM:
                    startAnim();
                    // Only a replay chained from the end of a count animation asks for more combo
                    // gifts; a replay from addTimes does not.
                    if (isStartAnimFromEndAnim && mLiveGiftAction != null) {
                        mLiveGiftAction.pollComboGift();
                    }
                    break;
            }
        }
    };

    public LiveViewForGiftNative(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGiftNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftNative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_native_gift, this, true);
        ivGift = findViewById(R.id.iv_gift);
        tvTimes = findViewById(R.id.tv_times);

        this.mContext = context;
    }

    /**
     * Builds the gift shrink (2.5 to 1.0 in 50 ms) once and rebinds its end listener on each run,
     * so the count label appears and pops only after the image settles. The first pop therefore
     * ends about 50 + 100 = 150 ms after the start, before the finish delay begins.
     */
    private void initAnimate() {
        if (scaleYGift == null) {
            scaleYGift = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.5f, 1.0f);
        }
        if (scaleXGift == null) {
            scaleXGift = PropertyValuesHolder.ofFloat(View.SCALE_X, 2.5f, 1.0f);
        }
        if (animTransXGift == null) {
            animTransXGift = ObjectAnimator.ofPropertyValuesHolder(ivGift, scaleXGift, scaleYGift);
        }
        animTransXGift.setDuration(50);
        // Drops the listener from an earlier run so each gift end starts the count animation once.
        animTransXGift.removeAllListeners();
        animTransXGift.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animScale != null) {
                    tvTimes.setVisibility(VISIBLE);
                    animScale.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Creates animScale before the gift animation starts, so the end callback above finds it
        // non-null.
        ScallAnim(true);
        if (animTransXGift != null) {
            ivGift.setVisibility(VISIBLE);
            animTransXGift.start();
        }
    }

    /**
     * Creates the count animator on first use (100 ms, decelerating) and adds a listener. When the
     * animator ends, the listener schedules the hide after ALL_FINISHED_DELAY if the queue is
     * empty, or posts an immediate replay for the next queued combo.
     */
    private void ScallAnim(boolean isLast) {
        if (animScale == null) {
            animScale = ObjectAnimator.ofPropertyValuesHolder(tvTimes, holderX, holderY);
            animScale.setDuration(100);
        }
        animScale.setInterpolator(new DecelerateInterpolator());
        animScale.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A new pop cancels any pending hide, so the banner stays up while counts keep
                // arriving.
                isRunning = true;
                if (handler != null) {
                    handler.removeMessages(FLAG_ALL_FINISHED);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (allCombos.size() <= 0) {
                    if (handler != null) {
                        handler.removeMessages(FLAG_ALL_FINISHED);
                        handler.sendEmptyMessageDelayed(FLAG_ALL_FINISHED, ALL_FINISHED_DELAY);
                    }
                } else {
                    if (handler != null) {
                        isStartAnimFromEndAnim = true;
                        handler.removeMessages(FLAG_START_ANIM);
                        handler.sendEmptyMessage(FLAG_START_ANIM);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                isRunning = false;
            }
        });
    }


    /********
     * 监听
     *******/
    public void setRoseRainListener(LiveRoseRainAnimListener mRoseRainListener) {
        this.mRoseRainListener = mRoseRainListener;
    }

    public void setGift999Listener(LiveGift999AnimListener mGift999Listener) {
        this.mGift999Listener = mGift999Listener;
    }


    /**
     * 连击动画开启
     */
    private void startAnim() {
        // If there is no count animator (before the first run, or after teardown or release
        // cleared it), a request from addTimes only hides the view, and the entry stays in
        // allCombos.
        if (!isStartAnimFromEndAnim && animScale == null) {
            setVisibility(INVISIBLE);
            return;
        }
        // The oldest queued combo becomes the current gift, and its image is reloaded when the
        // gift lookup finds it.
        mInfo = allCombos.poll();
        isRunning = true;

        LiveGiftInfo giftInfo = LiveGiftUtils.get().getGift(mInfo.getGoods_id());
        if (giftInfo != null) {
            Phoenix.with(ivGift)
                    .load(giftInfo.giftUrl);
        }

        // The scale pivot is the right edge at mid-height, so the image shrinks toward its right
        // side; for a 120 by 80 view the pivot is (120, 40).
        ivGift.setPivotX(ivGift.getWidth());
        ivGift.setPivotY(ivGift.getHeight() / 2);
        if (handler != null) {
            handler.removeMessages(FLAG_ALL_FINISHED);
        }
        ScallAnim(true);
        animScale.start();
    }

    private void reset() {
        ivGift.setVisibility(INVISIBLE);
        tvTimes.setVisibility(INVISIBLE);
    }


    /*************
     * call back
     ************/
    @Override
    public String getAnimate() {
        return "1";
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        this.mLiveGiftAction = listener;
    }

    @Override
    public boolean isCombo(LiveGiftResponse mInfo) {
        // Reports a combo whenever a gift is currently held and the argument is non-null; the two
        // responses are not compared.
        if (this.mInfo != null && mInfo != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void addTimes(LiveGiftResponse mInfo) {
        // Shows the view, queues the send and posts one replay request; the replay itself runs
        // later on the handler.
        setVisibility(VISIBLE);
        allCombos.add(mInfo);
        if (handler != null) {
            isStartAnimFromEndAnim = false;
            handler.removeMessages(FLAG_START_ANIM);
            handler.sendEmptyMessage(FLAG_START_ANIM);
        }
    }

    @Override
    public void startAnim(LiveGiftResponse mInfo) {
        this.mInfo = mInfo;
        isRunning = true;

        if (mInfo == null) {
            isRunning = false;
            return;
        }

        LiveGiftInfo giftInfo = LiveGiftUtils.get().getGift(mInfo.getGoods_id());
        // Only gifts that the lookup finds and whose show type is "1" are played here; any other
        // gift hides the view with GONE and leaves it not running.
        if (giftInfo == null || !TextUtils.equals("1", giftInfo.gift_show_type)) {
            setVisibility(View.GONE);
            isRunning = false;
            return;
        }
        setVisibility(View.VISIBLE);

        Phoenix.with(ivGift)
                .load(giftInfo.giftUrl);

        // Hides the image and the count so each reappears only when its own animation starts.
        reset();

        ivGift.setPivotX(ivGift.getWidth());
        ivGift.setPivotY(ivGift.getHeight() / 2);
        initAnimate();
    }

    @Override
    public void release() {
        // Drops the current gift and the count animator, removes pending messages and nulls the
        // handler; after that, the null checks in the animator callbacks skip all scheduling.
        isRunning = false;
        if (animScale != null) {
            animScale = null;
        }
        if (mInfo != null) {
            mInfo = null;
        }

        if (handler != null) {
            handler.removeMessages(FLAG_START_ANIM);
            handler.removeMessages(FLAG_ALL_FINISHED);
            handler = null;
        }
    }
}
