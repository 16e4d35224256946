/*
 * Maps quick-action codes to themed icons and sends a tapped action to its destination. iconRes
 * returns theme attribute ids, which QuickActionIconBinder resolves to drawables. open first
 * checks login, then handles each code: some record an analytics event, some add a gate (a bound
 * phone for auction, real-name auth for live), and each navigates through ARouter routes or
 * helpers. Any unrecognised code only shows a toast.
 */
package com.aldafen.ssm.module.my.quickaction

import android.content.Context
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.aRouterJumpWeb
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.QuickAction
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

object QuickActionNavigator {

    /**
     * Despite the annotation, every branch returns an attribute id, not a drawable id. Any unknown
     * code falls back to the same icon as "all_features".
     */
    @DrawableRes
    fun iconRes(code: String): Int = when (code) {
        "workbenches" -> R.attr.skin_icon_quick_action_workbenches
        "invite" -> R.attr.skin_icon_quick_action_invite
        "all_features" -> R.attr.skin_icon_quick_action_all
        "orders" -> R.attr.skin_icon_quick_action_order
        "merchants_enter" -> R.attr.skin_icon_quick_action_merchants_enter
        "wallet" -> R.attr.skin_icon_quick_action_wallet
        "auction" -> R.attr.skin_icon_quick_action_auction
        "live" -> R.attr.skin_icon_quick_action_live
        "reverse_auction" -> R.attr.skin_icon_quick_action_reverse_auction
        "browsing_history" -> R.attr.skin_icon_quick_action_browsing_history
        "message" -> R.attr.skin_icon_quick_action_message
        "interaction" -> R.attr.skin_icon_quick_action_interaction
        "activities" -> R.attr.skin_icon_quick_action_activities
        else -> R.attr.skin_icon_quick_action_all
    }

    /**
     * quickActionListJson is read only by the "all_features" branch, which forwards it unchanged
     * and possibly null.
     */
    fun open(context: Context, action: QuickAction, quickActionListJson: String? = null) {
        // "all_features" is the only code that passes this check when logged out.
        if (SpManager.isNotLogin() && action.code != "all_features") {
            // Nothing is opened here; the method only posts the event and returns.
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            return
        }
        when (action.code) {
            "workbenches" -> openFullScreenWeb(RouteUrl.WEBVIEW.workbenches, "工作台")
            "invite" -> ARouter.getInstance().build("/module_together/TogetherJoin").navigation()
            "all_features" -> openAllFeature(quickActionListJson)
            "orders" -> {
                // The event is tracked before navigating, so it is recorded on every tap by a
                // logged-in user.
                SensorsAnalyticsAPI.getInstance().track("MY_ORDER_TAB_CLICK")
                openFullScreenWeb(RouteUrl.WEBVIEW.order)
            }
            "merchants_enter" -> openFullScreenWeb(RouteUrl.WEBVIEW.brandEntry, "商家入驻")
            "wallet" -> {
                SensorsAnalyticsAPI.getInstance().track("MY_WALLET_TAB_CLICK")
                // Sends the same nav and screen flags as openFullScreenWeb but builds the URL from
                // bHost plus "/wallet" and sets no title extra.
                ARouter.getInstance().build("/module_home/BrowserActivity")
                    .withString("url", RouteUrl.WEBVIEW.bHost + "/wallet")
                    .withString("key_web_show_nav", "0")
                    .withString("key_web_show_screen", "1")
                    .navigation()
            }
            "auction" -> {
                // Tracked before the phone check, so taps that are redirected to phone binding are
                // counted too.
                SensorsAnalyticsAPI.getInstance().track("MY_AUCTION_TAB_CLICK")
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    openFullScreenWeb(RouteUrl.WEBVIEW.auction)
                }
            }
            "live" -> {
                // Unlike most branches, live tracks no event; without real-name auth the dialog
                // replaces the publish flow.
                if (!SpManager.isRealNameAuth()) {
                    RealNameAuthDialog.show()
                } else {
                    RouterHelper.toPublish("live")
                }
            }
            "reverse_auction" -> {
                SensorsAnalyticsAPI.getInstance().track("MY_PRICE_TAB_CLICK")
                aRouterJump("/module_goods/AntiBiddingActivity")
            }
            "browsing_history" -> {
                SensorsAnalyticsAPI.getInstance().track("MY_VIEW_HISTORY_TAB_CLICK")
                ARouter.getInstance().build("/module_my/MyViewHistoryActivity").navigation()
            }
            "message" -> RouterHelper.toMessage()
            "interaction" -> {
                SensorsAnalyticsAPI.getInstance().track("MY_INTERACTION_TAB_CLICK")
                ARouter.getInstance().build("/module_my/MyInteractActivity").navigation()
            }
            "activities" -> aRouterJumpWeb(RouteUrl.WEBVIEW.activityListPart)
            else -> toastBlack("更新客户端，解锁全新体验")
        }
    }

    /**
     * The JSON goes straight into the "key_quick_action_list" extra without being checked.
     */
    private fun openAllFeature(quickActionListJson: String?) {
        ARouter.getInstance().build("/module_my/QuickActionActivity")
            .withString("key_quick_action_list", quickActionListJson)
            .navigation()
    }

    /**
     * Used by workbenches, orders, merchants entry and auction. Orders and auction pass no title,
     * so their webview_title extra is null.
     */
    private fun openFullScreenWeb(url: String, title: String? = null) {
        ARouter.getInstance().build("/module_home/BrowserActivity")
            .withString("url", url)
            .withString("webview_title", title)
            .withString("key_web_show_nav", "0")
            .withString("key_web_show_screen", "1")
            .navigation()
    }
}
