// Stand-in for XPopup (com.lxj.xpopup): a popup placed beside its target view (atView), above or below it by default.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private final int[] loc = new int[2];

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams() {
        return new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT), size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.TOP | Gravity.START);
    }

    /** Above the target when asked for, or when no side is given and the target sits in the lower half. */
    protected boolean isShowUpToTarget() {
        PopupPosition p = popupInfo.popupPosition;
        if (p != null) return p == PopupPosition.Top;
        View at = popupInfo.atView;
        if (at == null) return false;
        at.getLocationOnScreen(loc);
        return loc[1] + at.getHeight() / 2 > getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View c = getPopupImplView();
        View at = popupInfo == null ? null : popupInfo.atView;
        if (c == null || at == null) return;
        getLocationOnScreen(loc);
        int meX = loc[0], meY = loc[1];
        at.getLocationOnScreen(loc);
        int ax = loc[0] - meX, ay = loc[1] - meY, w = c.getWidth(), h = c.getHeight();
        PopupPosition p = popupInfo.popupPosition;
        int x, y;
        if (p == PopupPosition.Left || p == PopupPosition.Right) {
            x = p == PopupPosition.Left ? ax - w - popupInfo.offsetX : ax + at.getWidth() + popupInfo.offsetX;
            y = ay + (at.getHeight() - h) / 2 + popupInfo.offsetY;
        } else {
            // Always centres the popup over the target, whatever isCenterHorizontal says; XPopup
            // centres it only when that is set and otherwise lines it up with a side of the
            // target.
            x = ax + (at.getWidth() - w) / 2 + popupInfo.offsetX;
            y = isShowUpToTarget() ? ay - h - popupInfo.offsetY : ay + at.getHeight() + popupInfo.offsetY;
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        c.layout(x, y, x + w, y + h);
    }
}
