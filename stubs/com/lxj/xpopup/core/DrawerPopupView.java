// Stand-in for XPopup (com.lxj.xpopup): a full-height drawer sliding in from the left or, with PopupPosition.Right, the right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    /**
     * Here this is the popup itself, not a separate inner frame holding the drawer content as in
     * XPopup.
     */
    protected final android.widget.FrameLayout drawerContentContainer = this;

    public DrawerPopupView(Context context) {
        super(context);
    }

    private boolean right() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected LayoutParams contentParams() {
        return new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT), LayoutParams.MATCH_PARENT, right() ? Gravity.END : Gravity.START);
    }

    @Override
    protected PopupAnimation defaultAnimation() {
        return right() ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft;
    }
}
