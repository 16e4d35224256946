/*
 * A one-shot overlay for a single combo hit: it shows a gift icon and an "x" count, plays an
 * entrance animation from its constructor, then removes itself from the FrameLayout passed in. A
 * first hit (count 1) zooms the icon and count from four times their size to normal over 200 ms,
 * then holds for another 200 ms. Later hits only shrink the count from three times its size over
 * 200 ms, then hold with set3's 80 ms. Without a parent FrameLayout, the view is never removed.
 */
package com.aldafen.ssm.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aldafen.ssm.base.utils.DensityUtils;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveGift;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;

public class LiveViewForGiftBatter extends FrameLayout{
    private ImageView ivBg;
    private StrokeTextView textView;//礼物数量
    private MediaPlayer player;


    private int duration = 3800;
    private boolean isRunning = false;
    /**
     * The default of 1 covers the XML constructors. The gift constructor overwrites it after field
     * initializers have run and before init is called.
     */
    private int curIndex =1;

    private FrameLayout frameLayout;
    private LiveGift gift;

    private LiveGiftActionListener mLiveGiftAction;
    public LiveViewForGiftBatter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForGiftBatter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Fields are assigned before init because init reads gift and curIndex to fill the views and
     * choose the animation.
     */
    public LiveViewForGiftBatter(Context context, LiveGift gift,int curTimes,FrameLayout frameLayout) {
        super(context);
        this.curIndex=curTimes;
        this.frameLayout=frameLayout;
        this.gift=gift;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_gift_batter, this, true);
        ivBg = view.findViewById(R.id.iv_gift);
        textView = view.findViewById(R.id.tv_times);

        isRunning = true;
        setVisibility(VISIBLE);

        if (gift != null) {
            // Instances built from XML have no gift and keep the layout's own image.
            ivBg.setImageResource(gift.getRes_id());
        }
        textView.setText("x"+curIndex);

        // The scale pivot sits at x 60 dp and y 30 dp on the icon, so the zoom settles toward that
        // point.
        ivBg.setPivotX(DensityUtils.dip2px(context,60));
        ivBg.setPivotY(DensityUtils.dip2px(context,60)/2);
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int mScreenWidth = mWindowManager.getDefaultDisplay().getWidth();
        int mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        ObjectAnimator translateImgae = ObjectAnimator.ofFloat(ivBg, "translationX", -300F, 100F);

        ObjectAnimator translateText = ObjectAnimator.ofFloat(textView, "translationX", mScreenWidth / 2, 100F);

        ObjectAnimator imageAnimaX = ObjectAnimator.ofFloat(ivBg, "scaleX", 4F, 1F);
        ObjectAnimator imageAnimaY = ObjectAnimator.ofFloat(ivBg, "scaleY", 4F, 1F);

        ObjectAnimator textAnimaX = ObjectAnimator.ofFloat(textView, "scaleX", 4F, 1F);
        ObjectAnimator textAnimaY = ObjectAnimator.ofFloat(textView, "scaleY", 4F, 1F);

        ObjectAnimator textAnimaX2 = ObjectAnimator.ofFloat(textView, "scaleX", 4F, 0F);
        ObjectAnimator textAnimaY2 = ObjectAnimator.ofFloat(textView, "scaleY", 4F, 0F);


        ObjectAnimator textAnimaX3 = ObjectAnimator.ofFloat(textView, "scaleX", 3F, 1F);
        ObjectAnimator textAnimaY3 = ObjectAnimator.ofFloat(textView, "scaleY", 3F, 1F);


        // Alpha from 1 to 1 changes nothing visible; these animators act as a hold that delays
        // removal. set and set3 share them, but only one of the two sets starts per instance.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBg, "alpha", 1.0f, 1.0f);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 1.0f);


        // Final hold of the repeat-hit path; removes the view when it ends.
        final AnimatorSet set3 = new AnimatorSet();
        set3.play(animator).with(animator2);
        set3.setDuration(80);
        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (frameLayout != null) {
                    frameLayout.removeView(LiveViewForGiftBatter.this);
                }
            }
        });

        // Count-only pop for repeat hits; when it ends, it starts set3.
        final AnimatorSet set2 = new AnimatorSet();
        set2.play(textAnimaX3).with(textAnimaY3);
        set2.setDuration(200);
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                set3.start();
            }
        });


        final AnimatorSet set = new AnimatorSet();
        DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();
        // The four zooms run together and the alpha holds start after them, so removal waits for
        // both phases. set's 200 ms applies to its children, giving about 400 ms for a first hit.
        set.play(imageAnimaX)
                .with(imageAnimaY)
                .with(textAnimaX)
                .with(textAnimaY)
                .before(animator)
                .before(animator2);
        set.setInterpolator(mDecelerateInterpolator);
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (frameLayout != null) {
                    frameLayout.removeView(LiveViewForGiftBatter.this);
                }
            }
        });

        // Only a count of exactly 1 gets the full entrance; any other value, including 0 or a
        // negative one, gets the short count pop.
        if (curIndex == 1) {
            set.start();
        } else {
            set2.start();
        }



    }
}
