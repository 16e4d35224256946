package com.aldafen.ssm.module.home.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeTabEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.OAIDHelper
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.QQ
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.Wechat
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.route.IAccountService
import com.aldafen.ssm.common.route.ILoginModuleService
import com.aldafen.ssm.common.social.AuthCallback
import com.aldafen.ssm.common.social.SocialLoginManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ActivityHomeBinding
import com.aldafen.ssm.module.home.util.UserInfoUtil
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.push.SsmPushManager
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.RongIM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
@RegisterEventBus
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding, HomeViewModel>(), OAIDHelper.AppIdsUpdater, ScreenAutoTracker {

    /**
     * 上次调用 toLogin 的时间，用于防止短时间内重复调用
     */
    var lastInvokeTime: Long = 0

    private fun checkLivingOutage() {
        // Logged-out users are never queried.
        if (isNeedLogin()) {
            return
        }
        mViewModel.checkIsExistLiving {
            // A null result means there is no interrupted live, so no dialog is shown.
            it ?: return@checkIsExistLiving
            LogUtils.d("查询到有直播中断，existInfo=$it")
            CommonConfirmDialog(
                getString(R.string.home_dialog_outage_title),
                onConfirm = {
                },
                onCancel = {
                }
            ).show(supportFragmentManager)

        }
    }

    private fun queryHasLiveInfo(params: String?) {
        // A null, empty or non-numeric value gives null, and so does a number outside Int range
        // such as "3000000000". Such links are only logged.
        val roomId = params?.toIntOrNull()
        if (roomId == null) {
            LogUtils.d("queryHasLiveInfo：直播外链进入，params=$params")
            return
        }
        if (isNeedLogin()) {
            SpManager.userId()
            // The room number is stored only for logged-out users, before they are sent to login.
            SpUtils.put("key_live_room_num_extra", params)
            LogUtils.d("queryHasLiveInfo：直播外链进入，未登录不能进入直播间，已暂存房间号 params=$params")
            ThreadUtils.runOnUiThreadDelayed({
                toLogin()
            }, 300)
        } else {
            mViewModel.checkIsExistLiving {
                //有中断查询到，最高的逻辑
                if (it != null) {
                    // An interrupted live takes priority over the external link, and roomId is not
                    // used in that case.
                    checkLivingOutage()
                } else {
                    //处理直播外链进入
                    mViewModel.queryLiveInfo(roomId) {
                    }
                }
            }

        }
    }

    /**
     * On the main thread, priority 100 delivers this event before lower-priority subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        val key = event.key
        when (key) {
            //去登录
            "JUMP_TO_TOLOGIN" -> {
                var isRestart = false
                if (isLogin()) {
                    // This check must come before the writes below, which clear TOKEN and USERID
                    // and would make it true every time. isRestart is true only when logged in but
                    // both stored values are already empty or zero.
                    if (SpUtils.getString("TOKEN").isNullOrEmpty() && SpUtils.getInt("USERID", 0) == 0) {
                        isRestart = true
                    }
                }
                SsmPushManager.clearNotification()
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                // true here is the logged-out mark; loginSuccess sets it back to false.
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus(!isRestart)
                toLogin()
            }
            "AUTHENTICATIONNOTTOFACE" -> {
                L.e("去实名")
                // Same route as JUMP_TO_AUTHENTICATION; only the stored value differs.
                SpUtils.put("AUTHENTICATIONNOTTOFACE", "1011")
                aRouterJump("/module_home/RealNameAuthenticationActivity")
            }
            //通知首页定位
            "START_LOCATION" -> {
                toLocation()
            }

            "JUMP_TO_HOMEPAGE_FOR_DETAILS" -> {

            }
            //跳转详情页 不存在/已回收
            "JUMP_TO_EMPTY_CONTENT" -> {
                aRouterJump("/module_ugsc/DetailEmptyActivity")
            }
            "JUMP_TO_LOGINFAILURE" -> {
                L.e("登录过期")
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus()
                isTologin(true)
            }

            "JUMP_TO_BACKLOGIN" -> {
                SsmPushManager.clearNotification()
                RongIM.getInstance().logout()
                UserRemarkManager.clearAll()
                SpUtils.putBoolean("BIND_INVITE_CODE", false)
                SpUtils.put("LOGIN_STATUS", true)
                SpUtils.put("USERID", 0)
                SpUtils.put("HISTORY", "")
                SpUtils.put("TOKEN", "")
                SpUtils.put("AVATAR", "")
                changeLoginStatus()
                // The user stays in the app and the home tab is selected; the login page is not
                // opened.
                RxBus.post(HomeTabEvent("home"))
            }

            "JUMP_TO_BINDPHONE" -> {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
            //微信登录回调
            "WECHAT_MESSAGE_CALLBACK" -> {
                // A null or non-Boolean extraInfo falls back to false.
                val isLoginForH5 = event.extraInfo as? Boolean ?: false
                changeLoginStatus(false , isLoginForH5)
            }
            "RECHARGE" -> {
                aRouterJump("/module_my/RechargeActivity")
            }
            "JUMP_COST_INCLUSIVE" -> {
                CustomDialog.build()
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setMaskColor(ContextCompat.getColor(this@HomeActivity, R.color.black30))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.home_dialog_cost_inclusive) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                        }
                    })
                    .show()
            }

            "VCODEERROR" -> {
                toast("验证码错误")
            }

            "JUMP_TO_AGEDEFICIENCY" -> {//年龄不足  获取性别生日 才能更新信息
                aRouterJump("/module_my/MyEditInfoActivity")
                toastBlack("请填写性别和生日")
            }
            //获取绑定信息
            "OBTAIN_BINDING_INFORMATION" -> {
                mViewModel.getBindInfo { }
            }
            "JUMP_TO_AUTHENTICATION" -> {//去实名
                L.e("去实名")
                SpUtils.put("AUTHENTICATIONNOTTOFACE", "1005")
                aRouterJump("/module_home/RealNameAuthenticationActivity")
            }
            //总体token
            "OVERALL_SITUATION_TOKEN" -> {
                var loginForH5 = false
                if (event.extraInfo != null) {
                    // When extraInfo is set it must be a Boolean, or the cast throws; when it is
                    // null, loginForH5 stays false.
                    loginForH5 = event.extraInfo as Boolean
                }
                mViewModel.getSsoStep(event.message) {
                    // A null result only hides the loading state and leaves the login page open;
                    // no login data is stored.
                    if (it == null) {
                        AliNumberAuthHelper.hideLoginLoading()
                    } else {
                        loginSuccess(it, loginForH5)

                    }
                }
            }

            else -> {}
        }
    }

    fun toSocialLogin(platform: Int, isFromH5: Boolean) {
        val callback = object : AuthCallback {
            override fun onSuccess(
                platform: Int,
                actionType: Int,
                authCodeOrToken: String,
                openId: String
            ) {
                // 100 is the action type passed to authWeChat and authQQ below; results with any
                // other action type are ignored.
                if (actionType == 100) {
                    when (platform) {
                        1 -> {
                            // Both platforms post the same event with extraInfo "". That is not a
                            // Boolean, so the handler's "as? Boolean" gives false for
                            // isLoginForH5.
                            sendEvent(EventMessageBean("WECHAT_MESSAGE_CALLBACK", ""))
                            SpManager.logInByWeChat()
                        }

                        2 -> {
                            sendEvent(EventMessageBean("WECHAT_MESSAGE_CALLBACK", ""))
                            SpManager.logInByQq()
                        }
                    }
                    AliNumberAuthHelper.quitLoginPage()
                    // Platforms other than 1 and 2 give a null bean, so no social login is made.
                    val bean = when (platform) {
                        1 -> {
                            ThirdPartyLoginBean(
                                "WECHAT",
                                wechat = Wechat(code = authCodeOrToken)
                            )
                        }

                        2 -> {
                            ThirdPartyLoginBean(
                                "QQ",
                                qq = QQ(openId, authCodeOrToken)
                            )
                        }

                        else -> null
                    }
                    bean?.let {
                        val iLoginModuleService = ARouter
                            .getInstance()
                            .navigation(ILoginModuleService::class.java)
                        iLoginModuleService?.socialLogin(this@HomeActivity, bean, isFromH5)
                    }

                }
            }

            override fun onError(
                platform: Int,
                actionType: Int,
                errorCode: Int,
                errorMsg: String
            ) {
                toast(errorMsg)
            }

            override fun onCancel(platform: Int, actionType: Int) {}
        }
        // Any other platform value starts no authorization.
        when (platform) {
            1 -> SocialLoginManager.authWeChat(this, 100, callback)
            2 -> SocialLoginManager.authQQ(this, 100, callback)
        }
    }

    /**
     * 跳转登录，200ms 内的重复调用会被忽略
     */
    private fun toLogin(isNeedClearHome: Boolean = false) {
        // Calls within 200 ms of the last accepted one are dropped; the timestamp is only updated
        // on an accepted call. With calls at 1000 and 1150 ms the second is ignored, and a call at
        // 1250 ms runs. Since lastInvokeTime starts at 0, the first call always runs.
        if (System.currentTimeMillis() - lastInvokeTime < 200L) {
            return
        }
        lastInvokeTime = System.currentTimeMillis()
        // When the key is absent, the number-auth branch is taken.
        val isOperatorInitialization = SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)
        if (isOperatorInitialization) {
            AliNumberAuthHelper.quitLoginPage()
            AliNumberAuthHelper.getLoginToken()
            ActivityStackManager.finishAllActivities(javaClass, LoginAuthActivity::class.java)
        } else if (isNeedClearHome) {
            // If no IAccountService is found, navigation returns null and nothing happens.
            val service = ARouter.getInstance().build("/module_app/service/IAccountService").navigation() as? IAccountService
            service?.restartToLogin()
        } else {
            ActivityStackManager.finishAllActivities(javaClass)
            ARouter.getInstance().build("/module_login/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * 登录成功后保存登录信息并刷新登录状态
     */
    private fun loginSuccess(bean: LoginSuccessfulBean, loginForH5: Boolean) {
        // The token and user info are written before the events below are posted, so their
        // handlers find them stored.
        SpUtils.put("TOKEN", bean.token)
        //关闭退出登录标记
        SpUtils.put("LOGIN_STATUS", false)
        //保存用户信息
        SpManager.saveUserInfo(bean.userInfo)
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        //推送的deivceToken上传
        mViewModel.pushBindToken(SpManager.deviceManufacturer(), SpManager.getPushToken())
        //拉取绑定信息
        sendEvent(EventMessageBean("OBTAIN_BINDING_INFORMATION", ""))
        //更新用户信息
        sendEvent(UpdateBeanEvent(bean.userInfo.userId))
        AliNumberAuthHelper.hideLoginLoading()
        AliNumberAuthHelper.quitLoginPage()
        changeLoginStatus(false, loginForH5)
    }

    private fun binUserInfo(b: BindUserInfo) {
        // Bottom tabs are rebuilt only when both flags are set; the binding info is stored in
        // every case.
        if (b.openChildRenModel && SpManager.isTeen()) {
            initBottomTab()
        }
        //存储绑定信息
        UserInfoUtil.binUserInfo(b)
    }
}
