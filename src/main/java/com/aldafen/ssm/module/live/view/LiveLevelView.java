/*
 * Compound view that shows a user level as an image span drawn over the level number. init
 * inflates live_level_view, and setLevel makes the view visible and rebuilds its text.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldafen.ssm.common.ui.widget.AlineCenterImageSpan;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.utils.LiveRoleUtils;

public class LiveLevelView extends LinearLayout {
    private TextView tvText;
    private boolean showZeroLevel = false;

    public LiveLevelView(Context context) {
        super(context);
        init(context);
    }

    public LiveLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_level_view,
                this, true);
        tvText = (TextView) findViewById(R.id.live_level_text);

    }


    public void setTextSize(float textSize) {
        if (tvText != null) {
            tvText.setTextSize(textSize);
        }
    }

    /**
     * For lv = 12 the text is "12 ", with the image from LiveRoleUtils.getLevel(12) spanning
     * indices 0 to 2, so only the trailing space stays visible as text. For lv of 0 or less no
     * span is set and the plain number is shown, e.g. "0 ".
     */
    public void setLevel(int lv) {
        setVisibility(VISIBLE);
        SpannableString sb = new SpannableString(lv + " ");
        int rId = LiveRoleUtils.getLevel(lv);
        if (lv > 0) {
            sb.setSpan(new AlineCenterImageSpan(tvText.getContext(), rId, 0, lv,
                    lv + ""), 0, (lv + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvText.setText(sb);
    }

}
