/*
 * Keeps the link colour that ClickableSpan applies but turns off its underline, and forwards every
 * tap to the listener's no-argument onItemClick.
 */
package com.aldafen.ssm.module.live.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldafen.ssm.module.live.interfaces.OnItemClickLitener;

/** A clickable span drawn without underline; a tap is passed on to the listener until release(). */
public class NoLineClickSpan extends ClickableSpan {
    private OnItemClickLitener listener;

    public NoLineClickSpan(OnItemClickLitener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onItemClick();
        }
    }

    /**
     * Afterwards taps do nothing and the span no longer holds the listener.
     */
    public void release() {
        listener = null;
    }
}
