/*
 * Shows XPopup popups in four layouts: bottom sheet, attached to a view, side drawer and top
 * floating notice. Each method starts an XPopup.Builder from the popup's own context, applies its
 * options, then calls asCustom and show. It returns the BasePopupView that show gives back. No
 * state is kept between calls.
 */
package com.aldafen.ssm.common.helper

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

object XPopupHelper {
    //底部弹窗
    fun showBottom(dialog: BottomPopupView, isDestroyOnDismiss: Boolean = true): BasePopupView {
        // isDestroyOnDismiss defaults to true, so by default the popup is destroyed when it is
        // dismissed.
        return XPopup.Builder(dialog.context).isDestroyOnDismiss(isDestroyOnDismiss)
            .asCustom(dialog).show()
    }

    //附着View弹图
    fun showAttach(
        popView: AttachPopupView,
        targetView: View,
        offsetX: Int = 0, offsetY: Int = 0,
        position: PopupPosition? = PopupPosition.Top,
        hasBg: Boolean = true,
        isTouchThrough: Boolean = false,
        isDismissOnTouchOutside: Boolean = false,
        isDestroyOnDismiss: Boolean = true,
    ): BasePopupView {
        // Anchors the popup to targetView and shifts it by the offsets. position defaults to Top,
        // and outside taps do not dismiss it unless isDismissOnTouchOutside is set.
        return XPopup.Builder(popView.context)
            .atView(targetView)
            .offsetX(offsetX)
            .offsetY(offsetY)
            .hasShadowBg(hasBg)
            .popupPosition(position)
            .isTouchThrough(isTouchThrough)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .asCustom(popView)
            .show()
    }

    //展示侧边弹窗 默认右侧
    fun showDrawerPop(
        popView: DrawerPopupView,
        isRightShow: Boolean = true,
        hasStatusBarShadow: Boolean = false,
        isLightStatusBar: Boolean = true
    ): BasePopupView {
        // The drawer opens from the right when isRightShow is true, otherwise from the left. By
        // default the status bar gets no shadow and the light style.
        return XPopup.Builder(popView.context)
            .popupPosition(if (isRightShow) PopupPosition.Right else PopupPosition.Left)
            .hasStatusBarShadow(hasStatusBarShadow)
            .isLightStatusBar(isLightStatusBar)
            .asCustom(popView)
            .show()
    }

    //顶部浮动通知弹窗，位于状态栏下方并水平居中
    fun showTopFloatNotify(
        popView: BasePopupView,
        hasBg: Boolean = false,
        isTouchThrough: Boolean = true,
        isDismissOnTouchOutside: Boolean = false,
        isDestroyOnDismiss: Boolean = true
    ): BasePopupView {
        // An offsetY equal to the status bar height puts the popup just below the status bar.
        // Touch-through is on by default, so the screen beneath keeps receiving touches while the
        // popup shows.
        return XPopup.Builder(popView.context)
            .hasShadowBg(hasBg)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .offsetY(BarUtils.getStatusBarHeight())
            .isCenterHorizontal(true)
            .isTouchThrough(isTouchThrough)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .asCustom(popView)
            .show()
    }
}
