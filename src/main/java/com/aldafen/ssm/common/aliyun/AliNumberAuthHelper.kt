/*
 * Wraps the phone-number one-tap login SDK in one app-wide object that holds a single helper, its
 * token listener and two flags shared by every callback. initAliCloudNumber must run first: it
 * creates the helper, sets the SDK key, asks the SDK to accelerate the login page, and installs
 * the themed page layout and click handlers. Until then getLoginToken falls back to the regular
 * login screen. A token from the page is broadcast as an event tagged with the H5 flag, while
 * WeChat and QQ taps go to customListener, gated on isChecked, the agreement checkbox state the
 * SDK reports.
 */
package com.aldafen.ssm.common.aliyun

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.fresco.helper.utils.DensityUtil
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.dialog.DialogAgreeLoginProtocol
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import org.json.JSONObject

/**
 * Held as a singleton so the helper, the listener and the flags outlive any one activity, and
 * every caller sees the same login session state.
 */
object AliNumberAuthHelper {
    /**
     * Stays null until initAliCloudNumber runs, and every other member checks it with a safe call,
     * so calling them before init does nothing, except getLoginToken, which opens LoginActivity
     * instead.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Mirrors the agreement checkbox. It is reset to false by getLoginToken and only becomes true
     * when the SDK reports code 700003 with isChecked true; calling setProtocolChecked here does
     * not update it directly.
     */
    private var isChecked = false
    /**
     * Set by getLoginToken and read by the token listener and the social and phone-login buttons,
     * so every result of one page session carries the same flag.
     */
    private var loginForH5 = false
    /**
     * Receives the WeChat and QQ taps; if it is null those taps are dropped silently after
     * tracking.
     */
    var customListener: CustomListener? = null

    /**
     * Shared by every page session because it is passed once to PhoneNumberAuthHelper.getInstance
     * in initAliCloudNumber.
     */
    private val mTokenResultListener = object : TokenResultListener {
        // s is the raw JSON from the SDK; it is parsed into TokenRet before the token is read.
        override fun onTokenSuccess(s: String) {
            L.e("token 获取成功：$s")
            // Records in preferences that the operator login path worked; onTokenFailed may later
            // set it back to false.
            SpUtils.put("OPERATOR_INITIALIZATION", true)
            val resultBean = TokenRet.fromJson(s)
            L.e("token :${resultBean.token}")
            // A callback whose JSON has no token sends no event, so listeners of
            // OVERALL_SITUATION_TOKEN only ever see a real token together with loginForH5.
            if (resultBean.token != null) {
                sendEvent(
                    EventMessageBean(
                        "OVERALL_SITUATION_TOKEN",
                        resultBean.token!!,
                        loginForH5
                    )
                )
            }
        }

        // s may be null, so the parsed result and its code are read with safe calls.
        override fun onTokenFailed(s: String?) {
            L.e("token 获取失败：$s")
            // If s is null or unparsable and TokenRet.fromJson returns null, code is null, which
            // falls into the branch below.
            val resultBean = TokenRet.fromJson(s)
            val code: String? = resultBean?.code
            // 700000 and 700001 are the codes the UI click listener handles as closing the page
            // and switching to another login. For these, the helper and the preference flag stay
            // as they are. Any other code, null included, detaches this listener and marks
            // initialization as failed.
            if (code != "700000" && code != "700001") {
                mPhoneNumberAuthHelper?.setAuthListener(null)
                SpUtils.put("OPERATOR_INITIALIZATION", false)
            }
            // Runs on every failure, so a failed attempt never leaves the one-tap page on screen.
            quitLoginPage()
        }
    }

    /**
     * The context passed here is only used to resolve theme colors, drawables and layout choice.
     * The helper itself is created with the application context so it does not hold on to an
     * activity.
     */
    fun initAliCloudNumber(context: Context) {
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(BaseApplication.context, mTokenResultListener)
        L.e("initAliCloudNumber -->> init complete，helper: $mPhoneNumberAuthHelper")
        // accelerate runs before initUIConfig, so the SDK key is set and the environment check
        // starts before the page UI is configured.
        mPhoneNumberAuthHelper?.let {
            accelerate(it)
        }
        mPhoneNumberAuthHelper?.let {
            initUIConfig(it, context)
        }
    }

    /**
     * Safe to call again: both register-config removals below clear earlier custom views and XML
     * layouts, so repeated init does not stack duplicate layouts on the page.
     */
    private fun initUIConfig(phoneNumberAuthHelper: PhoneNumberAuthHelper, context: Context) {
        L.e("initUIConfig -->> init complete")
        // These three switches are set before the UI config is built, so they apply to the page
        // that setAuthUIConfig describes.
        phoneNumberAuthHelper.setAuthPageUseDayLight(true)
        phoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        phoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        phoneNumberAuthHelper.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()

        // All offsets and sizes passed below are plain numbers taken as given by the SDK builder.
        // Colors and shapes are read from the current theme's attributes at this moment, so a
        // theme change needs this method to run again.
        phoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                //导航栏
                .setNavHidden(true)
                //切换账号
                .setSwitchAccHidden(true)
                //Logo元素配置
                .setLogoHidden(true)
                //Toast隐藏
                .setLogBtnToastHidden(true)
                //隐私权限弹窗蒙层是否需要显示
                .setPrivacyAlertMaskIsNeedShow(false)

                //号码配置
                .setNumberColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_one_key_number))
                .setNumFieldOffsetY_B(260)
                .setNumberSizeDp(32)

                //登录按钮配置
                .setLogBtnOffsetY_B(195)
                .setLogBtnHeight(48)
                .setLogBtnText("一键登录")
                .setLogBtnTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setLogBtnTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_one_key_log_btn))
                .setLogBtnBackgroundDrawable(
                    ThemeKtx.getThemeShape(
                        context,
                        R.attr.skin_bg_one_key_log_btn,
                        R.dimen.dp_12
                    ) as Drawable?
                )
                .setLogBtnMarginLeftAndRight(20)
                .setLogBtnTextSizeDp(18)
                //slogan配置
                .setSloganTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_one_key_slogan))
                .setSloganOffsetY_B(280)
                .setSloganTextSizeDp(11)
                //隐私协议配置---协议名称及链接
                .setAppPrivacyOne("《用户协议》", "https://common.company.example/agreement/UserAgreement.html")
                .setAppPrivacyTwo("《隐私政策》", "https://common.company.example/agreement/privacyPolicy.html")
                .setAppPrivacyThree("《示例平台服务协议》", "https://common.company.example/agreement/platformServiceAgreement.html")
                //隐私协议配置---协议离底部的距离
                .setPrivacyOffsetY_B(20)
                //隐私协议配置---协议字体大小
                .setPrivacyTextSizeDp(12)
                //隐私协议配置---协议离左右边距
                .setPrivacyMargin(9)
                //隐私协议配置---各协议文字颜色
                .setPrivacyOneColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_privacy_one
                    )
                )
                .setPrivacyTwoColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_privacy_two
                    )
                )
                .setPrivacyThreeColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_privacy_three
                    )
                )
                //隐私协议配置---协议运营商协议文字颜色
                .setPrivacyOperatorColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_privacy_operator
                    )
                )
                .setPrivacyBefore("同意")
                .setPrivacyEnd("")
                .setAppPrivacyColor(
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_one_key_privacy_base),
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_one_key_privacy_base)
                )
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolGravity(Gravity.START)
                .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.drawable.svg_icon_dark_checked))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.drawable.svg_icon_dark_uncheck))

                .setNavColor(Color.parseColor("#AAAAAA"))
                .setLightColor(false)

                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                //隐私协议弹窗是否启用自定义文字及颜色
                .setPrivacyAlertIsNeedShow(true)
                //隐私协议弹窗是否需要自动登录
                .setPrivacyAlertIsNeedAutoLogin(true)
                //隐私协议弹窗关闭按钮是否显示
                .setPrivacyAlertCloseBtnShow(true)
                //点击隐私协议弹窗蒙层关闭隐私协议弹窗
                .setTapPrivacyAlertMaskCloseAlert(true)
                //隐私协议弹窗页面偏移
                .setPrivacyAlertOffsetY(200)
                //隐私协议弹窗页面背景颜色
                .setPrivacyAlertBackgroundColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_bg_one_key_alert
                    )
                )
                //隐私协议弹窗蒙层透明度
                .setPrivacyAlertMaskAlpha(0.5f)
                //隐私协议弹窗按钮宽度
                .setPrivacyAlertBtnWidth(DensityUtil.getDisplayWidth(BaseApplication.context))
                //隐私协议弹窗按钮高度
                .setPrivacyAlertBtnHeigth(40)
                //隐私协议弹窗按钮左右边距
                .setPrivacyAlertBtnHorizontalMargin(80)
                //隐私协议弹窗标题文字位置
                .setPrivacyAlertTitleAlignment(Gravity.BOTTOM)
                //隐私协议弹窗按钮背景图片
                .setPrivacyAlertBtnBackgroundImgDrawable(
                    ThemeKtx.getThemeShape(
                        context,
                        R.attr.skin_bg_one_key_alert_btn,
                        R.dimen.dp_12
                    ) as Drawable?
                )
                //隐私协议弹窗位置
                .setPrivacyAlertAlignment(Gravity.BOTTOM)
                //隐私协议弹窗标题背景颜色
                .setPrivacyAlertTitleBackgroundColor(context.getColor(R.color.transparent))
                //隐私协议弹窗内容左右边距
                .setPrivacyAlertContentHorizontalMargin(10)
                //隐私协议弹窗宽度
                .setPrivacyAlertWidth(DensityUtil.getDisplayWidth(BaseApplication.context))
                //隐私协议弹窗高度
                .setPrivacyAlertHeight(200)
                //隐私协议弹窗偏移
                .setPrivacyAlertOffsetY(
                    DensityUtil.px2dip(
                        BaseApplication.context,
                        DensityUtil.getDisplayHeight(BaseApplication.context)
                    ) - 150
                )
                //隐私协议弹窗圆角
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 0, 0))
                //隐私协议弹窗标题文字大小
                .setPrivacyAlertTitleTextSize(15)
                //隐私协议弹窗标题文字颜色
                .setPrivacyAlertTitleColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_alert_title
                    )
                )
                //隐私协议弹窗文字大小
                .setPrivacyAlertContentTextSize(12)
                //隐私协议弹窗文字颜色
                .setPrivacyAlertContentColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_alert_content
                    )
                )
                //隐私协议弹窗文字的基础颜色
                .setPrivacyAlertContentBaseColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_alert_content_base
                    )
                )
                //隐私协议弹窗按钮文字颜色
                .setPrivacyAlertBtnTextColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_one_key_alert_btn
                    )
                )
                //隐私协议弹窗内容文字背景颜色
                .setPrivacyAlertContentBackgroundColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_bg_one_key_alert_content
                    )
                )
                //隐私协议弹窗内容文字对齐方式
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                //隐私协议弹窗自定义文字
                .setPrivacyAlertBefore("同意")
                .setPrivacyAlertEnd("")
                .create()

        )

        //自定义第三方登录布局
        val layoutRes = when (ThemeManager.themeState.value) {
            // Chosen once per initUIConfig call from the current theme state. Only YELLOW gets the
            // yellow layout; every other theme, including any added later, gets the blue one.
            ThemeManager.ThemeType.YELLOW -> R.layout.common_login_customization_page_yellow
            else -> {
                // Default for every non-yellow theme.
                R.layout.common_login_customization_page_blue
            }
        }

        // The layout is drawn inside the SDK's login page. Its buttons work through the delegate
        // below, not through setUIClickListener.
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(layoutRes,
                    object : AbstractPnsViewDelegate() {
                        // Each lookup uses a safe call, so a layout variant without one of these
                        // ids simply has no handler for that button.
                        override fun onViewCreated(view: View) {

                            //手机号登录
                            view.findViewById<ImageView>(R.id.login_page_phone)?.setOnSingleClickListener {
                                // Tracked before navigation, so the event is recorded even if
                                // navigation fails.
                                SensorsAnalyticsAPI.getInstance().track("PHONE_LOGIN_CLICK")

                                // Opens the phone-number login screen with the current loginForH5.
                                // The one-tap page is not closed here.
                                ARouter.getInstance()
                                    .build("/module_login/LoginActivity")
                                    .withBoolean("key_login_h5", loginForH5)
                                    .navigation()

                            }

                            //微信登录
                            view.findViewById<ImageView>(R.id.login_page_wechat)
                                ?.setOnSingleClickListener {
                                    // Platform 1 is sent from this WeChat button.
                                    SensorsAnalyticsAPI.getInstance().track("WECHAT_LOGIN_CLICK")
                                    // With the checkbox already ticked the login goes straight
                                    // through. Otherwise the agreement dialog runs first, and only
                                    // its confirm action ticks the checkbox and starts the login.
                                    // Example: isChecked false, tap, confirm, then
                                    // setProtocolChecked(true) and socialLogin(1, loginForH5).
                                    if (isChecked) {
                                        customListener?.socialLogin(1, loginForH5)
                                    } else {
                                        (ActivityStackManager.getCurrentActivity() as? FragmentActivity)?.apply {
                                            // Applies the app's current theme to the host activity
                                            // before the dialog is created, so the dialog is
                                            // styled with that theme.
                                            setTheme(ThemeManager.currentThemeRes)
                                        }?.let {
                                            // The lambda runs only when the user agrees;
                                            // dismissing the dialog leaves the checkbox and login
                                            // untouched.
                                            DialogAgreeLoginProtocol {
                                                phoneNumberAuthHelper.setProtocolChecked(true)
                                                customListener?.socialLogin(1, loginForH5)
                                            }.show(it.supportFragmentManager)
                                        }
                                    }

                                }

                            //QQ登录
                            view.findViewById<ImageView>(R.id.login_page_qq)
                                ?.setOnSingleClickListener {
                                    // Platform 2 is sent from this QQ button, otherwise the same
                                    // flow as WeChat.
                                    SensorsAnalyticsAPI.getInstance().track("QQ_LOGIN_CLICK")
                                    // Same gate as the WeChat button: confirming the dialog ticks
                                    // the checkbox and then calls socialLogin(2, loginForH5).
                                    if (isChecked) {
                                        customListener?.socialLogin(2, loginForH5)
                                    } else {
                                        (ActivityStackManager.getCurrentActivity() as? FragmentActivity)?.apply {
                                            setTheme(ThemeManager.currentThemeRes)
                                        }?.let {
                                            DialogAgreeLoginProtocol {
                                                phoneNumberAuthHelper.setProtocolChecked(true)
                                                customListener?.socialLogin(2, loginForH5)
                                            }.show(it.supportFragmentManager)
                                        }
                                    }

                                }

                            // Closes the one-tap page directly, without going through
                            // onTokenFailed, so the operator flag and listener stay as they are.
                            view.findViewById<ImageView>(R.id.login_back)
                                ?.setOnSingleClickListener {
                                    (phoneNumberAuthHelper).quitLoginPage()
                                }
                        }
                    }
                ).build()
        )

        // Handles the SDK's own page controls. The lambda's context parameter shadows the outer
        // one and is unused. Cases that parse jsonString expect a JSON object with the named key;
        // a null string or a missing key makes the parse throw.
        phoneNumberAuthHelper.setUIClickListener { code: String?, context: Context?, jsonString: String? ->
            L.e("code :$code , jsonString: $jsonString")
            // Codes with no case here, and 700002 apart from tracking, cause no action in this
            // listener. The login token itself still arrives through mTokenResultListener.
            when (code) {
                "700000" -> {
                    //关闭页
                    phoneNumberAuthHelper.quitLoginPage()
                }

                "700001" -> {
                    //切换其他登录页
                    aRouterJump("/module_login/LoginActivity")
                }
                "700002" -> {
                    //一键登录
                    SensorsAnalyticsAPI.getInstance().track("FAST_LOGIN_CLICK")

                }

                "700003" -> {
                    //checkBox
                    isChecked = JSONObject(jsonString).getBoolean("isChecked")
                }

                "700004" -> {
                    //协议详情
                    val url = JSONObject(jsonString).getString("url")
                    // Agreement links are opened in the in-app browser, passing the URL from the
                    // SDK's JSON under the key url.
                    aRouterJump("/module_home/BrowserActivity", "url", url)
                }

                "700006" -> {
                    (ActivityStackManager.getCurrentActivity() as? FragmentActivity)?.apply {
                        // Same theming step as the social buttons, so the agreement dialog matches
                        // the current skin.
                        setTheme(ThemeManager.currentThemeRes)
                    }?.let {
                        // Confirming the dialog only ticks the checkbox; it does not start a login
                        // here.
                        DialogAgreeLoginProtocol {
                            // isChecked is not changed here; it stays false until the SDK reports
                            // 700003.
                            phoneNumberAuthHelper.setProtocolChecked(true)
                        }.show(it.supportFragmentManager)
                    }
                }

                "700008" -> {
                    // Ticks the checkbox without any dialog.
                    phoneNumberAuthHelper.setProtocolChecked(true)
                }

                "700009" -> {
                    //运营商协议详情
                    val url = JSONObject(jsonString).getString("url")
                    // Operator agreement links use the same browser route and url key as the app's
                    // own agreements.
                    aRouterJump("/module_home/BrowserActivity", "url", url)

                }

                else -> {

                }
            }

        }
    }

    /**
     * Order matters: both flags are cleared first, then loginForH5 is set only after the SDK call
     * is issued. When the helper is missing, the flag stays false and the regular login screen
     * opens instead. Example: getLoginToken(true) with a helper gives a 5000 timeout call and
     * loginForH5 = true.
     */
    fun getLoginToken(loginForH5: Boolean = false) {
        isChecked = false
        this.loginForH5 = false
        L.e("调用 GetLoginToken，helper=$mPhoneNumberAuthHelper")
        if (mPhoneNumberAuthHelper != null) {
            // 5000 is passed as the SDK timeout; the outcome arrives later through
            // mTokenResultListener, not as a return value.
            mPhoneNumberAuthHelper?.getLoginToken(BaseApplication.context, 5000)
            this.loginForH5 = loginForH5
        } else {
            // NEW_TASK lets the route start from the application context, and CLEAR_TOP brings
            // back an existing LoginActivity instead of stacking another.
            ARouter.getInstance()
                .build("/module_login/LoginActivity")
                .withFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * Called from onTokenFailed as well as from outside; before init it does nothing.
     */
    fun quitLoginPage() {
        mPhoneNumberAuthHelper?.quitLoginPage()
    }

    /**
     * 加速
     */
    private fun accelerate(phoneNumberAuthHelper: PhoneNumberAuthHelper) {
        // Turns off the SDK reporter's logging, sets the key read from resources, and starts the
        // login-service environment check. This must happen before the page is accelerated.
        L.e("accelerate -->> init complete")
        phoneNumberAuthHelper.reporter.setLoggerEnable(false)
        phoneNumberAuthHelper.setAuthSDKInfo(BaseApplication.context.getString(R.string.NUMBER_AUTHENTICATION_KEY))
        phoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)

        // 300 is passed as the timeout for the acceleration request; both outcomes are only
        // logged, so a failure here does not block a later getLoginToken.
        phoneNumberAuthHelper.accelerateLoginPage(
            300,
            object : PreLoginResultListener {
                // A success here only means acceleration finished; its token is not broadcast like
                // the one in mTokenResultListener.
                override fun onTokenSuccess(s: String) {
                    L.e("accelerateLoginPage -->> AcceleratedSuccessful Token:$s")
                }

                override fun onTokenFailed(s: String, s1: String) {
                    L.e("accelerateLoginPage -->> AccelerationFailure Token:$s ...and...$s1")
                }
            }
        )
    }

    /**
     * Lets callers end the SDK's loading state, for example after handling a token; it does
     * nothing before init.
     */
    fun hideLoginLoading() {
        mPhoneNumberAuthHelper?.hideLoginLoading()
    }

    /**
     * Implemented outside this object and assigned to customListener to carry out social logins.
     */
    interface CustomListener {
        /**
         * platform is 1 from the WeChat button and 2 from the QQ button; isFromH5 is the
         * loginForH5 value at tap time.
         */
        fun socialLogin(platform: Int, isFromH5: Boolean)
    }
}
