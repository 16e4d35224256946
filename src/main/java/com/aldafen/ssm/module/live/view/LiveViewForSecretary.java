/*
 * Shows a secretary notice that slides in from the left, may shake, stays about ten seconds and
 * then slides out. startAnim fills the text with the name highlighted and waits for layout to
 * learn the text width, then starts the slide-in. The end of the slide-in schedules
 * MSG_WHAT_EFFECT_BACK, which slides the view out, hides it and snaps it back to its rest
 * position. Only after that last step is isRunning cleared and the listener asked for the next
 * special effect. mInfo, isRunning and the handler are shared across these callbacks.
 */
package com.aldafen.ssm.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveRoomSecretaryInfo;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;
import com.aldafen.ssm.module.live.view.combo.LiveSpecialSecretaryListener;

public class LiveViewForSecretary extends RelativeLayout implements LiveSpecialSecretaryListener {
    private View mainView;
    private TextView effectNicknameTV;
    /**
     * Width of the text view once the current message has been laid out; it is the start distance
     * of the slide-in.
     */
    private int effectHintWidth;
    private RelativeLayout effectHintViewRel;
    /**
     * Kept in a field only so release can drop it.
     */
    private ObjectAnimator animViewRock;
    /**
     * Exit distance in pixels, read from the dp_540 dimension; it is used by both the slide-out
     * and the snap-back.
     */
    private float outAfterX;
    private Context ctx;
    /**
     * True from startAnim until the snap-back ends; isRunning() reports it.
     */
    private boolean isRunning = false;
    private LiveRoomSecretaryInfo mInfo;
    private LiveGiftActionListener mLiveGiftAction;

    //特效抖动延迟消失
    private static final int MSG_WHAT_EFFECT_BACK = 101;
    private static final int MSG_WHAT_EFFECT_ANIM_FOG_STOP = 102;
    private static final int DELAY_TIME_EFFECT_ANIM_FOG_TOP = 1700;
    private static final int DELAY_TIME_EFFECT_BACK = 10000;

    /**
     * Only MSG_WHAT_EFFECT_BACK is handled, and it starts the slide-out.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_EFFECT_BACK:
                    effectBackAnimation();
                    break;
            }
        }
    };

    public LiveViewForSecretary(Context context) {
        super(context);
        this.ctx = context;
        initView(context);
    }

    public LiveViewForSecretary(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initView(context);
    }

    public LiveViewForSecretary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
        initView(context);
    }

    private void initView(Context context) {
        // Depends only on resources, so it can be read before the layout is inflated.
        outAfterX = getResources().getDimensionPixelSize(R.dimen.dp_540);

        mainView = LayoutInflater.from(context).inflate(R.layout.live_secretary_layout, this, true);
        effectHintViewRel = mainView.findViewById(R.id.secretary_hint_bg_rel);
        effectNicknameTV = mainView.findViewById(R.id.secretary_user_des);
    }

    /**********
     * 动画
     *********/
    /**
     * 提示背景滑入动画，结束后按需抖动并延迟返回
     */
    private void effectTexbackgroundVisiable() {
        mainView.setVisibility(VISIBLE);

        // effectHintWidth is updated by the layout listener in startAnim, which calls this method
        // afterwards. It therefore holds the width measured for the current message.
        ObjectAnimator hintAnim = ObjectAnimator.ofFloat(mainView, "translationX", -effectHintWidth, 0f);

        hintAnim.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(hintAnim);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shakes only when vibrate is 1; the return is scheduled either way, 10000 ms
                // after the slide-in ends.
                if (mInfo.getVibrate() == 1) {
                    effectViewJitterAnim();
                }

                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_WHAT_EFFECT_BACK, DELAY_TIME_EFFECT_BACK);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 抖动动画
     */
    private void effectViewJitterAnim() {
        // Rotation keyframes in degrees swing between +3 and -6 and then ease off. At 200 ms with
        // a repeat count of 2 they play three times, about 600 ms, well inside the 10 s wait.
        animViewRock = ObjectAnimator.ofFloat(mainView, "rotation", 0.0F, 3.0F, 0.0F, -6.0F, 0.0F, 3.0F, 0.0F, -6.0F, 0.0F, 1.0F, 0.5F, 1.0F, 0.5F);
        animViewRock.setDuration(200);
        animViewRock.setRepeatCount(2);
        animViewRock.start();
    }

    /**
     * 抖动过后的返回动画
     */
    private void effectBackAnimation() {
        // The slide-out moves from rest to -outAfterX pixels in 400 ms.
        ObjectAnimator hintAnim = ObjectAnimator.ofFloat(mainView, "translationX", 0f, -outAfterX);

        hintAnim.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.play(hintAnim);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden first so the snap-back below is not seen.
                mainView.setVisibility(INVISIBLE);
                endVeiwAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 动画结束
     */
    private void endVeiwAnimation() {
        // A zero-duration move from -outAfterX back to 0 leaves the hidden view at its rest
        // position.
        ObjectAnimator hintAnim = ObjectAnimator.ofFloat(mainView, "translationX", -outAfterX, 0f);

        hintAnim.setDuration(0);
        AnimatorSet set = new AnimatorSet();
        set.play(hintAnim);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only here does the notice count as finished and the listener get asked for the
                // next special effect.
                isRunning = false;
                if (mLiveGiftAction != null) {
                    mLiveGiftAction.pollSpecialEffect();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /********
     * call back
     *********/
    @Override
    public void setLiveSecretaryListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void startAnim(LiveRoomSecretaryInfo mInfo) {
        // Null input is ignored and leaves isRunning unchanged.
        if (mInfo == null) return;
        this.mInfo = mInfo;
        isRunning = true;
        String nickname = mInfo.getName();
        String info = mInfo.getContent();
        // The span covers the name just after the leading space: for name "Ann" and content "hi"
        // the text is " Ann hi" and the span is [1, 4). With a null name, String.valueOf and the
        // concatenation both give "null", so the length still matches the text.
        int nickNameLength = String.valueOf(nickname).length();
        effectNicknameTV.setText(" " + nickname + " " + info);

        Spannable spanText = (Spannable) effectNicknameTV.getText();
        spanText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.livechat_username)), 1,
                nickNameLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The width is known only after the new text is laid out, so the slide-in waits for the
        // next global layout. The listener removes itself, so it fires once per message.
        effectNicknameTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                effectNicknameTV.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                effectHintWidth = effectNicknameTV.getWidth();
                effectTexbackgroundVisiable();
            }
        });

        mInfo.getVibrate();
    }

    @Override
    public void release() {
        // Cancels a pending exit and nulls the handler; after this, a finishing slide-in schedules
        // no exit.
        if (handler != null) {
            handler.removeMessages(MSG_WHAT_EFFECT_BACK);
            handler = null;
        }
        if (animViewRock != null) {
            animViewRock = null;
        }
    }
}
