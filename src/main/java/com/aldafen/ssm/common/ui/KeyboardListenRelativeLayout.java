/*
 * Checks on every layout how far the visible window frame stops above the bottom of the root view,
 * and calls the listener only when the shown-or-hidden answer flips from its last value.
 */
package com.aldafen.ssm.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A root layout that tells when the soft keyboard opens or closes, from how much of the window
 * stays visible above it.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    public static final byte KEYBOARD_STATE_SHOW = -3;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_INIT = -1;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state, int keyHeight);
    }

    private IOnKeyboardStateChangedListener listener;
    /**
     * keyboardShown starts false, so a first layout without a keyboard reports nothing.
     */
    private boolean keyboardShown;
    private final Rect visible = new Rect();

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        getWindowVisibleDisplayFrame(visible);
        int screen = getRootView().getHeight();
        // keyHeight is the gap below the visible frame, for example a 2000 px root with a visible
        // bottom of 1200 gives 800.
        int keyHeight = screen - visible.bottom;
        // More than a quarter of the root height counts as a keyboard: 800 > 500 is shown, while a
        // 100 px gap such as a navigation bar is not.
        boolean shown = keyHeight > screen / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                // Hiding always reports a height of 0.
                listener.onKeyboardStateChanged(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE, shown ? keyHeight : 0);
            }
        }
    }
}
