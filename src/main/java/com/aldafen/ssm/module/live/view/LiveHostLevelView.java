/*
 * Compound view for a host level badge: a background image with a text view laid over it. init
 * inflates live_host_level_view into this layout and finds the text and background views. The
 * private setText(String) replaces each character c with the mipmap named "lv_host_" plus c, then
 * moves the text right with a margin that depends on the text length. setShowZeroLevel instead
 * re-centres plain text with fresh layout params, and setLevel only makes the view visible.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.aldafen.ssm.base.utils.AppUtils;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.common.ui.widget.AlineCenterImageSpan;

public class LiveHostLevelView extends LinearLayout {
    private TextView tvText;
    private AppCompatImageView ivBg;

    /**
     * Kept for the runtime resource lookups by name in setText.
     */
    private Context mContext;
    private boolean showZeroLevel = false;
    /**
     * Holds only the last span created in setText; earlier spans live on only in the text they
     * were set on.
     */
    private AlineCenterImageSpan imageSpan;

    public LiveHostLevelView(Context context) {
        super(context);
        init(context);
    }

    public LiveHostLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveHostLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.live_host_level_view,
                this, true);

        tvText = (TextView) findViewById(R.id.tv_host_lv);
        ivBg = (AppCompatImageView)findViewById(R.id.iv_bg);
    }


    private void setText(int resId) {
        if (tvText != null) {
            tvText.setText(resId);
        }
    }


    private void setText(String text) {
        if (tvText != null) {
            SpannableString sb = new SpannableString(text);
            char[] cs = text.toCharArray();

            // 每个字符替换为对应的 lv_host_ 图片
            for (int i = 0; i < cs.length; i++) {
                    // Each character picks its own image, e.g. "12" looks up lv_host_1 and
                    // lv_host_2.
                    String iconName = "lv_host_" + cs[i];

                    int rId = AppUtils.INSTANCE.getResourceId(mContext, iconName, "mipmap", mContext.getPackageName());
                    imageSpan = new AlineCenterImageSpan(mContext
                            .getApplicationContext(), rId, 0);
                // One span per index i to i+1 draws the image in place of that single character.
                sb.setSpan(imageSpan, i, i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The cast requires tvText's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tvText.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_RIGHT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            // A single character gets a 5 dp right margin and longer text gets 2.5 dp, e.g. "7"
            // uses 5 dp and "15" uses 2.5 dp.
            if (cs.length == 1) {
                params.rightMargin=DensityUtil.dip2px(mContext,5.0f);
            } else {
                params.rightMargin=DensityUtil.dip2px(mContext,2.5f);
            }
            tvText.setLayoutParams(params);
            tvText.setText(sb);
        }
    }


    public void setTextSize(float textSize) {
        if (tvText != null) {
            tvText.setTextSize(textSize);
        }
    }

    /**
     * New WRAP_CONTENT params replace those set by setText, dropping the right alignment and
     * margin, and the value is shown as plain text.
     */
    public void setShowZeroLevel(String value) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvText.setLayoutParams(params);
        tvText.setText(value);
    }

    private void setLevelBg(int lvResId) {
        if (ivBg != null) {
            ivBg.setBackgroundResource(lvResId);
        }
    }

    public void setLevel(int level) {
        setVisibility(VISIBLE);

    }
}
