// Stand-in for XPopup (com.lxj.xpopup): the options that XPopup.Builder gathers for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public int offsetX, offsetY;
    public boolean hasShadowBg = true;
    public boolean isTouchThrough, isClickThrough, isViewMode;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public boolean hasStatusBarShadow;
    public boolean isLightStatusBar;
    public boolean isCenterHorizontal;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
}
