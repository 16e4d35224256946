/*
 * A drawer popup as wide as the screen lists the user's personal entries. initPopupContent binds
 * the shown layout. initView then sets texts and hides entries based on teen mode and a stored
 * config flag. initClick links each entry to a route, a web page or a theme switch. Every listener
 * goes through singleClick, which ignores repeat taps on the same view within 800 ms.
 */
package com.aldafen.ssm.module.my.pop

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.aRouterJumpWeb
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyRightDrawerPopBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * 侧边抽屉
 */
@SuppressLint("ViewConstructor")
class MyRightDrawerPop(
    private val mViewModel: MyViewModel,
    private val themePromptViewModel: ThemePromptViewModel,
    context: Context
) : DrawerPopupView(context) {

    /**
     * Returning the full screen width makes the drawer cover the whole screen horizontally.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId() = R.layout.my_right_drawer_pop

    override fun initPopupContent() {
        super.initPopupContent()
        // The binding wraps the existing first child of drawerContentContainer, so initView and
        // initClick act on the views already on screen rather than on a new inflation.
        val containerView = drawerContentContainer.getChildAt(0)
        val binding = MyRightDrawerPopBinding.bind(containerView)
        initView(binding)
        initClick(binding)
    }

    //基础控件
    private fun initView(binding: MyRightDrawerPopBinding) {
        // Teen status is read once and reused for every visibility rule below. Those rules only
        // ever hide views. Order and auction therefore show only when key_config_show_mine_entry
        // is "1" and teen mode is off: "1" plus teen mode gives hidden.
        val teenStatus = SpManager.isTeen()
        // 青少年模式
        binding.tvTeen.text =
            if (teenStatus) StringUtils.getString(R.string.my_teen_status_on)
            else StringUtils.getString(R.string.my_teen_status_off)
        //邀请码
        binding.tvInviteCode.text = SpUtils.getString("INVITECODE", "")
        //卖家中心-订单
        binding.itemOrder.isVisible =
            SpUtils.getString("key_config_show_mine_entry") == "1"
        //卖家中心-拍卖
        binding.itemAuction.isVisible =
            SpUtils.getString("key_config_show_mine_entry") == "1"
        // The response arrives through a callback and is only saved to preferences, not applied to
        // any view here. A null response leaves the saved BINDINVITECODEIF value unchanged.
        mViewModel.getBindInfo { rsp ->
            if (rsp != null) {
                SpUtils.put("BINDINVITECODEIF", rsp.bindInviteCodeIf)
            }
        }

        //设置
        binding.ivSetting.visibility = if (teenStatus) GONE else VISIBLE
        //钱包
        binding.itemWallet.visibility = if (teenStatus) GONE else VISIBLE
        //订单
        if (teenStatus) binding.itemOrder.visibility = GONE
        //拍卖
        if (teenStatus) binding.itemAuction.visibility = GONE
        //活动
        binding.itemActivity.visibility = if (teenStatus) GONE else VISIBLE
        //拼单
        binding.itemTogether.visibility = if (teenStatus) GONE else VISIBLE
        //邀请码
        binding.itemInvite.visibility = if (teenStatus) GONE else VISIBLE
    }

    //点击事件监听
    private fun initClick(binding: MyRightDrawerPopBinding) {
        //关闭抽屉
        binding.titleBar.getLeftView().singleClick {
            // This closes the drawer.
            dismiss()
        }
        //设置
        binding.ivSetting.singleClick {
            ARouter.getInstance().build("/module_my/MySettingsActivity").navigation()
        }
        binding.itemTheme.singleClick {
            // The theme toggles YELLOW to BLUE and BLUE to YELLOW. Any other current value,
            // including none, switches to YELLOW.
            val newTheme = if (ThemeManager.themeState.value == ThemeManager.ThemeType.YELLOW) {
                ThemeManager.ThemeType.BLUE
            } else {
                ThemeManager.ThemeType.YELLOW
            }
            // The prompt view model receives the new theme's webValue before applyTheme changes
            // the theme itself.
            themePromptViewModel.onThemeSwitch(newTheme.webValue)
            ThemeManager.applyTheme(newTheme)
        }
        //我的钱包
        binding.itemWallet.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_WALLET_TAB_CLICK")
            // The wallet page URL is the bHost web address plus "/wallet". The nav and screen
            // options are passed as the strings "0" and "1", the same as for order and auction.
            ARouter.getInstance().build("/module_home/BrowserActivity")
                .withString(
                    "url",
                    RouteUrl.WEBVIEW.bHost + "/wallet"
                )
                .withString("key_web_show_nav", "0")
                .withString("key_web_show_screen", "1")
                .navigation()
        }
        //我的订单
        binding.itemOrder.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_ORDER_TAB_CLICK")
            ARouter.getInstance().build("/module_home/BrowserActivity")
                .withString(
                    "url", RouteUrl.WEBVIEW.order
                )
                .withString("key_web_show_nav", "0")
                .withString("key_web_show_screen", "1")
                .navigation()
        }
        //我的拍卖
        binding.itemAuction.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_AUCTION_TAB_CLICK")
            // Auction requires a bound phone number. Without one, the tap opens the phone binding
            // screen instead and tracking still fires.
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                ARouter.getInstance().build("/module_home/BrowserActivity")
                    .withString(
                        "url", RouteUrl.WEBVIEW.auction
                    )
                    .withString("key_web_show_nav", "0")
                    .withString("key_web_show_screen", "1")
                    .navigation()
            }
        }
        //我的互动
        binding.itemInteract.singleClick {
            SensorsAnalyticsAPI.getInstance().track("MY_INTERACTION_TAB_CLICK")
            ARouter.getInstance().build("/module_my/MyInteractActivity").navigation()
        }
        //正在进行的活动
        binding.itemActivity.singleClick {
            aRouterJumpWeb(RouteUrl.WEBVIEW.activityListPart)
        }
        //查看参与的拼单
        binding.itemTogether.singleClick {
            ARouter.getInstance().build("/module_together/TogetherJoin").navigation()
        }
        //帮助中心
        binding.itemCustomer.singleClick {
            RouterHelper.toCustomer(context)
        }
        //邀请码
        binding.itemInvite.singleClick {
            aRouterJump("/module_my/InviteCodeActivity")
        }
        //青少年模式
        binding.itemTeen.singleClick {
            // Teen status is read again at tap time, not taken from initView. When teen mode is
            // on, the password screen opens with type "1"; when it is off, the teen mode screen
            // opens.
            if (SpManager.isTeen()) {
                aRouterJump("/module_home/SetTeenPassWordActivity", "type", "1")
            } else {
                aRouterJump("/module_home/TeenagerActivity")
            }
        }
    }
}

// 防重复点击：距上次有效点击不足 duration 毫秒时忽略
private inline fun View.singleClick(duration: Long = 800L, crossinline onClick: (View) -> Unit) {
    // These variables are captured per call, so each view has its own separate throttle state.
    var hasClick = false
    var lastClickTime = 0L
    setOnClickListener {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // hasClick lets the first tap through even when elapsedRealtime is still under duration.
        // lastClickTime changes only on accepted taps, so ignored taps don't extend the window.
        // Example: taps at 10000, 10500 and 10800 ms give 500 < 800, which is ignored, then 800 >=
        // 800, which is accepted.
        if (!hasClick || elapsedRealtime - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = elapsedRealtime
            onClick(it)
        }
    }
}
