// Stand-in for XPopup (com.lxj.xpopup): a popup drawn in a full-screen transparent window over the activity.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

public class BasePopupView extends FrameLayout {
    private static final int DURATION = 300;
    public PopupInfo popupInfo;
    private Dialog dialog;
    private View implView;
    private boolean showing;
    private final ColorDrawable shadow = new ColorDrawable(0x7F000000);
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected LayoutParams contentParams() {
        return new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT), size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.CENTER);
    }

    protected PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    static int size(int wanted, int fallback) {
        return wanted > 0 ? wanted : fallback;
    }

    public View getPopupImplView() {
        return implView;
    }

    public Window getHostWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    public boolean isShow() {
        return showing;
    }

    static Activity activity(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Unlike XPopup, nothing here watches the host activity's lifecycle, so a popup still showing
     * when its activity is destroyed is not dismissed by this class.
     */
    @SuppressWarnings("deprecation")
    public BasePopupView show() {
        Activity act = activity(getContext());
        if (showing || act == null || act.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) {
            dialog = new Dialog(act, android.R.style.Theme_Translucent_NoTitleBar);
            Window w = dialog.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            if (XPopup.getNavigationBarColor() != 0) w.setNavigationBarColor(XPopup.getNavigationBarColor());
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | (popupInfo.isLightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                    | (XPopup.isLightNavigationBar() ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0));
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (!popupInfo.isViewMode) dialog.setContentView(this);
            dialog.setOnKeyListener((d, code, e) -> {
                if (code != KeyEvent.KEYCODE_BACK) return false;
                if (e.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
                return true;
            });
            setBackground(popupInfo.hasShadowBg ? new InsetDrawable(shadow, 0,
                    popupInfo.hasStatusBarShadow ? 0 : XPopupUtils.getStatusBarHeight(act), 0, 0) : null);
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView, contentParams());
            }
            initPopupContent();
            onCreate();
        }
        showing = true;
        if (implView != null) implView.setAlpha(0f);
        shadow.setAlpha(0);
        if (!popupInfo.isViewMode) dialog.show();
        else if (getParent() == null) ((ViewGroup) act.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(-1, -1));
        post(() -> animate(true, this::onShow));
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void dismissWith(Runnable after) {
        if (!showing) return;
        showing = false;
        removeCallbacks(dismissTask);
        animate(false, () -> {
            if (!popupInfo.isViewMode) dialog.dismiss();
            else if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                implView = null;
                dialog = null;
            }
            onDismiss();
            if (after != null) after.run();
        });
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    private void animate(boolean in, Runnable end) {
        ValueAnimator bg = ValueAnimator.ofInt(in ? 0 : 255, in ? 255 : 0).setDuration(DURATION);
        bg.addUpdateListener(a -> shadow.setAlpha((int) a.getAnimatedValue()));
        bg.start();
        View v = implView;
        if (v == null) {
            end.run();
            return;
        }
        PopupAnimation anim = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
        float tx = 0f, ty = 0f, scale = 1f, alpha = 1f;
        switch (anim) {
            case TranslateFromBottom: ty = getHeight() - v.getTop(); break;
            case TranslateFromLeft: tx = -v.getRight(); break;
            case TranslateFromRight: tx = getWidth() - v.getLeft(); break;
            case TranslateAlphaFromTop: ty = -v.getBottom(); alpha = 0f; break;
            case ScaleAlphaFromCenter: scale = 0.85f; alpha = 0f; break;
            default: break;
        }
        if (in) {
            v.setTranslationX(tx);
            v.setTranslationY(ty);
            v.setScaleX(scale);
            v.setScaleY(scale);
            v.setAlpha(alpha);
            tx = ty = 0f;
            scale = alpha = 1f;
        }
        v.animate().translationX(tx).translationY(ty).scaleX(scale).scaleY(scale).alpha(alpha)
                .setDuration(anim == PopupAnimation.NoAnimation ? 0 : DURATION).withEndAction(end).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View v = implView;
        if (v != null && e.getX() >= v.getX() && e.getX() < v.getX() + v.getWidth()
                && e.getY() >= v.getY() && e.getY() < v.getY() + v.getHeight()) {
            return true;
        }
        Activity act = activity(getContext());
        boolean through = popupInfo.isTouchThrough || popupInfo.isClickThrough;
        if (popupInfo.isViewMode) {
            if (e.getAction() == (through ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP) && popupInfo.isDismissOnTouchOutside) dismiss();
            return !through;
        }
        if (through && act != null) {
            MotionEvent copy = MotionEvent.obtain(e);
            copy.setLocation(e.getRawX(), e.getRawY());
            act.dispatchTouchEvent(copy);
            copy.recycle();
        }
        if (e.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) dismiss();
        return true;
    }
}
