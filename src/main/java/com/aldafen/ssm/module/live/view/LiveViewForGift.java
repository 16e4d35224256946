/*
 * Shows a combo-gift banner (sender avatar, shortened name, gift text, gift image and a count)
 * and, alongside it, plays queued full-screen gift videos one after another. startAnim fills the
 * banner, runs the slide-in and the count pop, and posts a 3000 ms runnable that hides the banner
 * and asks the LiveGiftActionListener for the next combo. Each accepted gift is also appended to
 * allCombosBig. The handler's FLAG_START_ANIM message drains that queue, and each video's
 * completion schedules the next poll 50 ms later. addTimes feeds further hits of the same combo,
 * which isCombo detects by goods id and uid.
 */
package com.aldafen.ssm.module.live.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveGiftInfo;
import com.aldafen.ssm.module.live.bean.LiveGiftResponse;
import com.aldafen.ssm.module.live.utils.GiftAnimationVideoPlayHelper;
import com.aldafen.ssm.module.live.utils.LiveGiftUtils;
import com.aldafen.ssm.module.live.view.combo.LiveComboGiftAnimListener;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;
import com.aldafen.ssm.module.live.view.combo.LiveGiftNum;

import java.util.LinkedList;

// 动画效果
public class LiveViewForGift extends RelativeLayout implements LiveComboGiftAnimListener {
    private SimpleDraweeView ivGift;//礼物图片
    private CustomHeadView ivIcon;//用户头像
    private TextView tvName;//用户名称
    private TextView tvDes;//礼物描述
    private LiveGiftNum tvTimes;//礼物数量
    /**
     * Set true in startAnim and whenever a video is dequeued. Set false by the banner timeout,
     * when the video queue runs empty, when the gift lookup fails, and in release.
     */
    public boolean isRunning = false;

    /**
     * Shared by every run of animScale: the count starts at twice its size and settles back to
     * normal, a short pop on each hit.
     */
    private final PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 2, 1);
    private final PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2, 1);
    private ObjectAnimator animTransXGift, animScale, animTransXContent;
    /**
     * Built on first use and then cached. Their start offsets come from the layout widths read at
     * that moment, so they stay fixed even if the view is resized later.
     */
    private PropertyValuesHolder transXGift, transXContent;
    private View rlContent;

    /**
     * mInfo is the latest non-simulated gift of the current combo and drives isCombo and the
     * count. mInfoBig is the queued gift whose video is playing now, and is null when none is.
     */
    private LiveGiftResponse mInfo, mInfoBig;

    private LiveGiftActionListener mLiveGiftAction;

    /**
     * Gate checked by the handler: the queue is polled only after initAnimate, addTimes or a video
     * completion has set this.
     */
    private boolean isStartAnimFromEndAnim = false;
    /**
     * FIFO of gifts waiting for their video. addGiftNum fills it, pollNextBigGiftAnimPlay takes
     * from the head, and release empties it.
     */
    private final LinkedList<LiveGiftResponse> allCombosBig = new LinkedList<>();

    public LiveViewForGift(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflated with attachToRoot true, so the returned view is this layout itself and every
        // child is found on it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_gift, this, true);
        rlContent = view.findViewById(R.id.rl_content);
        ivIcon = view.findViewById(R.id.ch_head);
        tvName = view.findViewById(R.id.tv_name);
        tvDes = view.findViewById(R.id.tv_gift_name);
        ivGift = view.findViewById(R.id.iv_gift);
        tvTimes = view.findViewById(R.id.tv_times);

        DecelerateInterpolator interpolator2 = new DecelerateInterpolator();
        // Field initializers run before the constructor body, so rotate already exists here even
        // though it is declared below init. It is set to spin around its own center once per
        // second without end.
        rotate.setInterpolator(interpolator2);
        rotate.setDuration(1000);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setFillAfter(true);// 设置保持动画最后的状态
        rotate.setStartOffset(10);// 设置动画的开始时间
    }

    private final RotateAnimation rotate = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    private final static int FLAG_START_ANIM = 1;

    /**
     * Bound to the looper of the thread that builds the view. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == FLAG_START_ANIM) {
            L.e("handle---startBigAnim---isStartAnimFromEndAnim=" + isStartAnimFromEndAnim);
            if (isStartAnimFromEndAnim) {
                pollNextBigGiftAnimPlay();
            }
        }

        return false;
    });

    /**
     * With a non-empty queue, dequeues the next gift, marks the view running and plays its video.
     * With an empty queue, clears mInfoBig and isRunning; the null mInfoBig is what lets addTimes
     * restart the chain.
     */
    private void pollNextBigGiftAnimPlay() {
        L.e("pollPlayBigGiftAnim---isFirstPlay==" + (mInfoBig == null) + "---allCombosBigSize=" + allCombosBig.size());
        if (!allCombosBig.isEmpty()) {
            this.isRunning = true;
            mInfoBig = allCombosBig.poll();
            playAnimationVideo();
        } else {
            mInfoBig = null;
            isRunning = false;
            L.e("pollPlayBigGiftAnim---大礼物已全部播放完毕");
        }
    }

    private static final int FLAG_START_ANIM_DELAY = 50;//50ms 准备下一个动画结束

    /**
     * Kept in a field so release can remove the same instance that initAnimScale posted.
     */
    private final Runnable checkAnimIsEndRunnable = this::checkAnimIsEnd;

    /**
     * Returns without playing when there is no current entry; an entry without an animation URL
     * is skipped and the next queued entry is polled.
     */
    private void playAnimationVideo() {
        if (mInfoBig == null || TextUtils.isEmpty(mInfoBig.getAnimation_url())) {
            if (mInfoBig != null) {
                pollNextBigGiftAnimPlay();
            }
            return;
        }
        L.e("playAnimationVideo---onStart---gift=" + mInfoBig.getDesc());
        // Completion does not poll directly; it posts FLAG_START_ANIM after 50 ms, so the next
        // video is started from the handler.
        IPlayer.OnCompletionListener onCompletionListener = () -> {
            L.e("playAnimationVideo---onCompletion");
            isStartAnimFromEndAnim = true;
            // handler is null after release, so a completion arriving later starts nothing
            // further.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(FLAG_START_ANIM, FLAG_START_ANIM_DELAY);
            }
        };

        GiftAnimationVideoPlayHelper.play(mInfoBig.getAnimation_url(), onCompletionListener);
    }


    /**
     * Timeout path, 3000 ms after the count first appears. Hides the view, zeroes the count and
     * clears mInfo so isCombo returns false, then lets the listener pick the next combo. The video
     * queue is left as it is.
     */
    private void checkAnimIsEnd() {
        L.e("ViewForGift---AnimEnd---FINISHED---全部小礼物播放完，重置所有状态");
        reset();
        mInfo = null;
        animScale = null;
        isRunning = false;
        setVisibility(INVISIBLE);
        tvTimes.setNum(0, 0);

        //轮循至下一个
        if (mLiveGiftAction != null) {
            mLiveGiftAction.pollComboGift();
        }
    }

    @Override
    public String getAnimate() {
        return "1";
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isCombo(LiveGiftResponse info) {
        // Example: a gift with the same goods id from the same uid as mInfo is a combo. A
        // different sender, a different goods id or a null on either side is not.
        boolean isCombo = mInfo != null && info != null &&
                mInfo.getGoods_id() == info.getGoods_id() && TextUtils.equals(mInfo.getUid(), info.getUid());
        L.e("isCombo=" + isCombo);
        return isCombo;
    }

    @Override
    public boolean isRunning() {
        L.e("isRunning " + isRunning);
        return isRunning;
    }

    @Override
    public void addTimes(LiveGiftResponse giftInfo) {
        L.e("addTimes");
        setVisibility(View.VISIBLE);
        addGiftNum(giftInfo, false);
        // Restarts the video chain only when no video is playing and the queue holds something.
        // Removing any pending message first keeps just one poll queued.
        if (mInfoBig == null && !allCombosBig.isEmpty() && handler != null) {
            isStartAnimFromEndAnim = true;
            handler.removeMessages(FLAG_START_ANIM);
            handler.sendEmptyMessage(FLAG_START_ANIM);
        }
        // animScale is null before the first startAnim and after the timeout, so a hit at those
        // times gets no count pop.
        if (animScale != null) {
            animScale.start();
        }
    }

    private void addGiftNum(LiveGiftResponse info, boolean isFirst) {
        // Gifts with a nonzero combo_simulate are dropped here: they neither replace mInfo nor
        // queue a video. isFirst only appears in the log.
        if (info.getCombo_simulate() == 0) {
            L.e("addGiftNum----isFirst=" + isFirst);
            mInfo = info;
            allCombosBig.add(info);
        }
    }


    private void initAnimScale() {
        animScale = ObjectAnimator.ofPropertyValuesHolder(tvTimes, holderX, holderY);
        animScale.setDuration(60);
        animScale.setInterpolator(new DecelerateInterpolator());
        animScale.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The count text is written when each pop ends, from mInfo at that moment, so
                // several quick hits end up showing the newest combo and multiple.
                if (mInfo != null) {
                    L.e("onAnimationEnd---combo=" + mInfo.getCombo() + ", multiple=" + mInfo.getMultiple());
                    if (tvTimes != null) {
                        tvTimes.setNum(mInfo.getCombo(), mInfo.getMultiple());
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        tvTimes.setVisibility(View.VISIBLE);
        // Posted once per startAnim and not reposted by addTimes, so the 3000 ms count from the
        // start of the combo.
        tvTimes.postDelayed(checkAnimIsEndRunnable, 3000);
        animScale.start();
    }


    private void initAnimTransX() {
        if (transXGift == null) {
            // The gift image starts one content width plus half its own width to the left. With
            // content 300 px and image 80 px, it starts at -340 px.
            transXGift = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(rlContent.getWidth() + ivGift.getWidth() / 2F), 0);
        }

        if (animTransXGift == null) {
            animTransXGift = ObjectAnimator.ofPropertyValuesHolder(ivGift, transXGift);
            animTransXGift.setInterpolator(new BounceInterpolator());
        }
        animTransXGift.setDuration(100);

        if (transXContent == null) {
            // The whole banner (this view) slides in from one content width to the left, with a
            // slight overshoot over 260 ms.
            transXContent = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -rlContent.getWidth(), 0);
        }

        if (animTransXContent == null) {
            animTransXContent = ObjectAnimator.ofPropertyValuesHolder(this, transXContent);
        }

        animTransXContent.setDuration(260);
        animTransXContent.setInterpolator(new OvershootInterpolator());
        animTransXContent.start();
    }

    private void initAnimate() {
        L.e("initAnimate");
        initAnimTransX();
        initAnimScale();

        if (handler != null) {
            // Asks the handler to poll the queue now. The gift just added by startAnim is dequeued
            // first only if the queue was empty before.
            isStartAnimFromEndAnim = true;
            handler.removeMessages(FLAG_START_ANIM);
            handler.sendEmptyMessage(FLAG_START_ANIM);
        }

    }

    @Override
    public void startAnim(LiveGiftResponse info) {
        L.e("startAnim---info=" + info);
        addGiftNum(info, true);
        isRunning = true;
        setVisibility(View.VISIBLE);

        // Looks up gift metadata by goods id. A missing entry leaves the banner untouched and
        // clears isRunning.
        LiveGiftInfo giftInfo = LiveGiftUtils.get().getGift(info.getGoods_id());
        if (giftInfo == null) {
            L.e("startAnim gift is null");
        }

        if (giftInfo != null) {
            // Forces show type "1" on the looked-up gift object, so every gift that is found takes
            // the banner branch below.
            giftInfo.gift_show_type = "1";
        }
        if (giftInfo != null && TextUtils.equals("1", giftInfo.gift_show_type)) {
            L.e("startAnim------------gift_show_type==LIVE_GIFT_ANIMATE_BATTER");
            // Nicknames longer than five characters are cut: "abcdefg" shows as "abcde...".
            if (info.getNickname().length() > 5) {
                tvName.setText(info.getNickname().substring(0, 5) + "...");
            } else {
                tvName.setText(info.getNickname());
            }

            ivIcon.setHeadUrl(info.getHead());
            Phoenix.with(ivGift).load(giftInfo.effectUrl);
            tvDes.setText("送" + giftInfo.giftName);
            // Writes the gift's image URL back onto the incoming response object.
            info.setImage(giftInfo.giftUrl);
            reset();
            initAnimate();
        } else {
            isRunning = false;
        }
    }

    @Override
    public void release() {
        isRunning = false;
        if (animScale != null) {
            animScale = null;
        }

        if (mInfo != null) {
            mInfo = null;
        }

        allCombosBig.clear();

        if (handler != null) {
            handler.removeMessages(FLAG_START_ANIM);
            handler = null;
        }

        if (tvTimes != null) {
            tvTimes.removeCallbacks(checkAnimIsEndRunnable);
            tvTimes.onDestroy();
            tvTimes = null;
        }

    }

    private void reset() {
        // Hides only the count; the banner itself stays visible until initAnimScale shows the
        // count again.
        tvTimes.setVisibility(INVISIBLE);
    }


}
