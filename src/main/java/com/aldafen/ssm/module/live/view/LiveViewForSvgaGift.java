/*
 * Gift view for animate type "2": it inflates its layout and hands the gift's SVGA URL to
 * loadAnimation and to L.e. isRunning and the stored listener are exposed through the
 * LiveOtherGiftAnimListener callbacks, and release clears the context and isRunning.
 */
package com.aldafen.ssm.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.aldafen.ssm.base.utils.L;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.bean.LiveGiftResponse;
import com.aldafen.ssm.module.live.view.combo.LiveGiftActionListener;
import com.aldafen.ssm.module.live.view.combo.LiveOtherGiftAnimListener;

public class LiveViewForSvgaGift extends RelativeLayout implements LiveOtherGiftAnimListener {
    private Context context;
    private boolean isRunning = false;
    private LiveGiftActionListener mLiveGiftAction;

    public LiveViewForSvgaGift(Context context) {
        super(context);
        init(context);
    }

    public LiveViewForSvgaGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewForSvgaGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_view_live_view_for_svga_gift, this, true);
    }

    private void loadAnimation(String imgUrl) {
    }

    @Override
    public void release() {
        // Dropping the context reference leaves only the superclass's own context.
        if (context != null) {
            context = null;
        }
        isRunning = false;
    }

    @Override
    public String getAnimate() {
        // Type tag that sets this view apart from LiveViewForGiftNative, which returns "1".
        return "2";
    }

    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        this.mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void startAnim(LiveGiftResponse mInfo) {
        // mInfo must be non-null, since getSvgaUrl is called on it directly with no check.
        loadAnimation(mInfo.getSvgaUrl());
        L.e(mInfo.getSvgaUrl());
    }
}
