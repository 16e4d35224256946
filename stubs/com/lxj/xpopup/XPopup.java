// Stand-in for XPopup (com.lxj.xpopup): builds the options of a popup and hands them to its view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    private static int navigationBarColor;
    private static boolean lightNavigationBar;

    public static void setNavigationBarColor(int color) { navigationBarColor = color; }
    public static int getNavigationBarColor() { return navigationBarColor; }
    public static void setIsLightNavigationBar(boolean light) { lightNavigationBar = light; }
    public static boolean isLightNavigationBar() { return lightNavigationBar; }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /**
         * The context is dropped here, unlike XPopup's Builder, which keeps it; the host activity
         * comes only from the popup view's own context.
         */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            info.isTouchThrough = isTouchThrough;
            return this;
        }

        public Builder isClickThrough(boolean isClickThrough) {
            info.isClickThrough = isClickThrough;
            return this;
        }

        public Builder isViewMode(boolean isViewMode) {
            info.isViewMode = isViewMode;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        /**
         * Only stored: no popup view here reads enableDrag, so bottom and drawer popups cannot be
         * dragged shut as they can in XPopup.
         */
        public Builder enableDrag(boolean enableDrag) {
            info.enableDrag = enableDrag;
            return this;
        }

        public Builder hasStatusBarShadow(boolean has) {
            info.hasStatusBarShadow = has;
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            info.isLightStatusBar = light;
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            info.isCenterHorizontal = center;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
