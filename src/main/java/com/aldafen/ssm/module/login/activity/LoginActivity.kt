/*
 * Runs a login screen that signs the user in either with a phone number plus SMS code or through
 * WeChat or QQ authorization. Phone and code input feed checkLoginButtonEnable and the
 * digit-grouping FormatWatcher. The send-code button asks the view model for a code and then
 * starts a coroutine countdown. Each of the three login buttons first requires the agreement
 * checkbox, offering DialogAgreeMent otherwise, and then hands off to LoginViewModel. Results
 * return through the smsLogin and thirdParty LiveData observed in initObserve, and both paths meet
 * in loginBackSetSp, which stores the session, fires follow-up requests and events, and finishes
 * the page when postMyPersonal calls back.
 */
package com.aldafen.ssm.module.login.activity

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.LoginEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.ktx.observeLiveData
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.QQ
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.bean.UserInfo
import com.aldafen.ssm.common.bean.Wechat
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.social.AuthCallback
import com.aldafen.ssm.common.social.SocialLoginManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.dialog.DialogAgreeMent
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.login.R
import com.aldafen.ssm.module.login.bean.PostSmsBody
import com.aldafen.ssm.module.login.databinding.ActivityLoginBinding
import com.aldafen.ssm.module.login.vm.LoginViewModel
import com.tencent.bugly.crashreport.CrashReport
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 登录页面
 */
@RegisterEventBus
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>(), ScreenAutoTracker {
    /**
     * Required digit count after getPhoneStr strips separators; the login button, getVerifyCode
     * and loginClick all compare against it.
     */
    private val mPhoneNumLength = 11
    /**
     * Exact code length; reaching it hides the keyboard and, together with a full phone number,
     * enables the login button.
     */
    private val mVerifyCodeLength = 6


    companion object {

        /**
         * Request code passed with ARouter navigation when the verify-code screen is opened for a
         * result.
         */
        const val CODE_REQUEST_VERIFY_CODE = 100
    }

    override val mViewModel by viewModels<LoginViewModel>()

    override fun createVB(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Both LiveData results are LoginSuccessfulBean, but only the SMS path records the phone login
     * type before the shared save in loginBackSetSp.
     */
    override fun initObserve() {
        observeLiveData(mViewModel.smsLogin) {
            smsLogin(it)
        }
        observeLiveData(mViewModel.thirdParty) {
            thirdPartyBack(it)
        }
    }

    /**
     * Delivered on the main thread; an event with the key WECHAT_MESSAGE_CALLBACK closes this
     * page, and every other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        when (event.key) {
            "WECHAT_MESSAGE_CALLBACK" -> {
                L.e("回调一次")
                finish()
            }
            else -> {

            }
        }
    }

    override fun ActivityLoginBinding.initView() {

        // Posted so focus and the soft keyboard are requested after the view is attached and laid
        // out, when showing the input can take effect.
        root.post {
            loginHomeEditPhone.requestFocus()
            KeyboardUtils.showSoftInput(loginHomeEditPhone)
        }
        val tip = replaceWithIcon(
            "华夏之美尽在青禾云听",
            this@LoginActivity,
            "青禾云听",
            ResourcesCompat.getFont(this@LoginActivity, R.font.icon_font),
            ThemeKtx.getThemeColor(this@LoginActivity, R.attr.skin_text_login_slogan_app_name),
            15f,
            0.25f
        )
        tvSubtitle.text = tip

        // Read once here; loginBackSetSp later uses it to decide whether to post LoginEvent before
        // finishing.
        loginForH5 = intent.getBooleanExtra("key_login_h5", false)

        loginBack.setOnClickListener {
            finish()
        }
        fixedViewPaddingTop(llTitle)
        tvGetVerifyCode.setOnSingleClickListener {
            getVerifyCode()
        }
        // Checks the code length on every edit, so typing the sixth character hides the keyboard,
        // and recomputes the login button state.
        etVerifyCode.addTextChangedListener(object : TextWatcher {


            override fun afterTextChanged(p0: Editable?) {
                if (etVerifyCode.text.toString().length == mVerifyCodeLength) {
                    KeyBoardUtils.hideKeybord(this@LoginActivity, etVerifyCode)
                }
                checkLoginButtonEnable()
            }


            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }


            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

        })

        /**
         * 输入手机号的期间，同时校验按钮的颜色
         */
        loginHomeEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // getPhoneStr ignores the spaces FormatWatcher inserts, so the enable check sees only
            // digits.
            override fun afterTextChanged(p0: Editable?) {
                checkLoginButtonEnable()
            }

        })
        /**
         * 手机号码格式自动格式化
         */
        loginHomeEditPhone.addTextChangedListener(FormatWatcher(loginHomeEditPhone))
        /**
         * 勾选按钮
         */
        imgAgreement.singleClickListener {
            imgAgreement.isSelected = !imgAgreement.isSelected
        }

        /**
         * 登录
         */
        loginHomeToLogin.setOnSingleClickListener {
            closeInputMethod(it)
            val phoneNum = getPhoneStr()
            // Validated before the agreement check, so a bad number shows the toast without ever
            // opening the agreement dialog.
            if (phoneNum.length != mPhoneNumLength) {
                toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
                return@setOnSingleClickListener
            }
            SensorsAnalyticsAPI.getInstance()
                .track("SMS_CODE_LOGIN", phoneNum)
            etVerifyCode.clearFocus()
            loginHomeEditPhone.clearFocus()
            //必须同意才能登录
            if (!imgAgreement.isSelected) {
                DialogAgreeMent(this@LoginActivity) {
                    imgAgreement.isSelected = true
                    loginClick()
                }.show()
            } else {
                loginClick()
            }
        }
        /**
         * QQ登录
         */
        loginPageQq.setOnSingleClickListener {

            if (!imgAgreement.isSelected) {
                DialogAgreeMent(this@LoginActivity) {
                    imgAgreement.isSelected = true
                    // Platform 2 is routed by socialClick to the QQ authorization; the WeChat
                    // button passes 1.
                    socialClick(2)
                }.show()
            } else {
                socialClick(2)
            }
        }
        /**
         * 微信登录
         */
        loginPageWechat.setOnSingleClickListener {
            if (!imgAgreement.isSelected) {
                DialogAgreeMent(this@LoginActivity) {
                    imgAgreement.isSelected = true
                    socialClick(1)
                }.show()
            } else {
                socialClick(1)
            }
        }

        val spannableString = SpannableStringBuilder()
        val privacyText = "我已阅读并同意《用户协议》和《隐私政策》和《青禾云听电子商务用户协议》和《青禾云听平台服务协议》"
        val clickProtocolString = "《"
        spannableString.append(privacyText)
        privacyText.indexOf(clickProtocolString)
        // Span offsets are fixed character indexes into privacyText: 7 to 13 covers the six
        // characters of the first bracketed title including both brackets, 14 to 20 the second, 21
        // to 35 the third and 36 to 48 the fourth, ending at the text length of 48. Any edit to
        // the text must move these numbers.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity", "url",
                    "https://agreements.example/agreement/UserAgreement.html"
                )
            }


            // Each span draws in the theme link color with no underline and a transparent
            // background, overriding the default link look set by the super call.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(
                    this@LoginActivity,
                    R.attr.skin_text_link_click
                )       //设置文字颜色
                ds.isUnderlineText = false      //设置下划线
                ds.bgColor = Color.TRANSPARENT   //背景颜色
                ds.flags = Paint.ANTI_ALIAS_FLAG
            }
        }, 7, 13, 0)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity", "url",
                    "https://agreements.example/agreement/privacyPolicy.html"
                )
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(
                    this@LoginActivity,
                    R.attr.skin_text_link_click
                )       //设置文字颜色
                ds.isUnderlineText = false      //设置下划线
                ds.bgColor = Color.TRANSPARENT   //背景颜色
                ds.flags = Paint.ANTI_ALIAS_FLAG
            }
        }, 14, 20, 0)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity", "url",
                    "https://agreements.example/agreement/eCommerceUserAgreement.html"
                )
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(
                    this@LoginActivity,
                    R.attr.skin_text_link_click
                )       //设置文字颜色
                ds.isUnderlineText = false      //设置下划线
                ds.bgColor = Color.TRANSPARENT   //背景颜色
                ds.flags = Paint.ANTI_ALIAS_FLAG
            }
        }, 21, 35, 0)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity", "url",
                    "https://agreements.example/agreement/platformServiceAgreement.html"
                )
            }


            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(
                    this@LoginActivity,
                    R.attr.skin_text_link_click
                )       //设置文字颜色
                ds.isUnderlineText = false      //设置下划线
                ds.bgColor = Color.TRANSPARENT   //背景颜色
                ds.flags = Paint.ANTI_ALIAS_FLAG
            }
        }, 36, 48, 0)
        // Without LinkMovementMethod the ClickableSpan objects would be drawn but never receive
        // taps.
        tvLoginHint.movementMethod = LinkMovementMethod.getInstance()
        tvLoginHint.setHintTextColor(Color.TRANSPARENT)
        tvLoginHint.setText(spannableString, TextView.BufferType.SPANNABLE)
    }


    /**
     * Removes every non-digit, so the formatted "138 1234 5678" becomes "13812345678", length 11.
     */
    private fun getPhoneStr(): String {
        val phoneNum = mBinding.loginHomeEditPhone.text.toString()
        return phoneNum.replace("\\D".toRegex(), "").trim()
    }

    /**
     * 检查登录按钮的可点击状态  [0.33,1]
     */
    fun checkLoginButtonEnable() {
        val enable =
            (getPhoneStr().length == mPhoneNumLength && mBinding.etVerifyCode.text.toString().length == mVerifyCodeLength)
        mBinding.loginHomeToLogin.alpha = if (enable) 1f else 0.33f
        mBinding.loginHomeToLogin.isEnabled = enable
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        val phoneNum = getPhoneStr()
        if (phoneNum.length != mPhoneNumLength) {
            toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
            return
        }

        SensorsAnalyticsAPI.getInstance()
            .track("GET_SMS_LOGIN_CODE", phoneNum)
        mViewModel.sendMsgCode(PostSmsBody(phoneNum, "FSYZM")) {
            mBinding.etVerifyCode.requestFocus()
            countdown()

        }
    }

    /**
     * 登录按钮事件
     */
    fun loginClick() {
        val phoneNum = getPhoneStr()
        if (phoneNum.length != mPhoneNumLength) {
            toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
            return
        }
        val verifyCode = mBinding.etVerifyCode.text.toString()
        if (verifyCode.length != mVerifyCodeLength) {
            toast(getString(R.string.login_tips_verify_code, mVerifyCodeLength.toString()))
            return
        }
        closeInputMethod(mBinding.root)
        mViewModel.getSmsLogin(PostSmsLogin(phoneNum, verifyCode, ""))

    }

    /**
     * Kept so onDestroy can cancel the countdown still running in lifecycleScope.
     */
    private var mCountdownJob: Job? = null
    /**
     * onStart disables the resend button for the whole countdown, each tick shows the remaining
     * seconds, and completion restores the button with the resend label.
     */
    private fun countdown() {
        mCountdownJob =
            countDownCoroutines(
                LoginVerifyCodeActivity.COUNTDOWN_TIME, lifecycleScope,
                onTick = {
                    mBinding.tvGetVerifyCode.text = "${it}s"
                },
                onStart = {
                    mBinding.tvGetVerifyCode.isEnabled = false
                },
                onFinish = {
                    mBinding.tvGetVerifyCode.text = "重新发送"
                    mBinding.tvGetVerifyCode.isEnabled = true
                }
            )
    }


    /**
     * @param total 计时总时长
     * @param onTick 计时中
     * @param onStart 计时开始
     * @param onFinish 计时结束
     */
    private fun countDownCoroutines(
        total: Int = LoginVerifyCodeActivity.COUNTDOWN_TIME,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // Emits total down to 0 inclusive, one value per second; with total 3 it shows 3s, 2s, 1s,
        // 0s over about four seconds, then onCompletion runs onFinish. onCompletion also runs if
        // the job is cancelled.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    private var loginForH5: Boolean = false
    private fun toVerifyCode(phoneNum: String) {
        val intent = ARouter.getInstance().build("/module_login/LoginVerifyCodeActivity")
            .withString("key_login_phone_num", phoneNum)
            .withBoolean("key_login_h5", loginForH5)
        intent.navigation(this, CODE_REQUEST_VERIFY_CODE)
    }

    /**
     * 短信验证码登录
     */
    private fun smsLogin(bean: LoginSuccessfulBean) {
        // Records the phone login type before the shared save; thirdPartyBack skips this because
        // the social callback already recorded WeChat or QQ.
        SpManager.logInByPhoneNumber()
        loginBackSetSp(bean.userInfo, bean.token)
    }

    private fun thirdPartyBack(bean: LoginSuccessfulBean) {
        loginBackSetSp(bean.userInfo, bean.token)
        // After saving the session, asks for binding info and opens the bind-phone screen when the
        // result is null or mobileIf is false.
        mViewModel.getBindInfo {
            if (it == null || it.mobileIf.not()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
    }


    private fun loginBackSetSp(userInfo: UserInfo, token: String) {
        AliNumberAuthHelper.hideLoginLoading()
        AliNumberAuthHelper.quitLoginPage()
        // The token is written before the view model calls below are started.
        SpUtils.put("TOKEN", token)
        SpUtils.put("LOGIN_STATUS", false)
        SpManager.saveUserInfo(userInfo)
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        SpUtils.put("HISTORY", "")
        CrashReport.setUserId(SpManager.userId().toString())
        mViewModel.refreshUserRemarks()
        mViewModel.pushBindToken(SpManager.deviceManufacturer(), SpManager.getPushToken())
        // The page finishes only inside this callback; for an H5-started login, LoginEvent is
        // posted first so its listener learns of the login before the page closes.
        mViewModel.postMyPersonal {
            if (loginForH5) {
                //h5登录则发送登录事件
                RxBus.post(LoginEvent(0))
            }
            finish()
        }
        // These events go out right away, without waiting for postMyPersonal to finish.
        RxBus.post(ChangeLoginStatus(isLogin()))
        sendEvent(EventMessageBean("OBTAIN_BINDING_INFORMATION", ""))
        sendEvent(UpdateBeanEvent(1))
    }

    private inner class FormatWatcher(
        val editText: EditText,
    ) : TextWatcher {

        /**
         * Guards against re-entry: setText below fires afterTextChanged again, and the flag makes
         * that nested call return at once.
         */
        var isFormatting = false

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            // 在文本改变之前执行的操作，暂时不需要实现
        }


        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // 在文本改变时执行的操作，暂时不需要实现
        }


        override fun afterTextChanged(s: Editable?) {
            if (isFormatting) return

            isFormatting = true

            val currentText = s.toString()
            val cleanText = currentText.replace("\\D".toRegex(), "")
            var formattedText = cleanText

            // Groups digits 3-4-rest: "13812" becomes "138 12" and "13812345678" becomes "138 1234
            // 5678"; three digits or fewer stay as they are, and more than 11 digits all go into
            // the last group.
            if (cleanText.length > 3) {
                if (cleanText.length <= 7) {
                    formattedText =
                        cleanText.substring(0, 3) + " " + cleanText.substring(3)
                } else {
                    formattedText = cleanText.substring(
                        0,
                        3
                    ) + " " + cleanText.substring(3, 7) + " " + cleanText.substring(
                        7,
                        cleanText.length
                    )
                }
            }

            // Rewrites only when the text differs, and moves the cursor to the end because setText
            // would otherwise reset it.
            if (formattedText != currentText) {
                editText.setText(formattedText)
                editText.setSelection(formattedText.length)
            }

            isFormatting = false
        }
    }

    val callback: AuthCallback = object : AuthCallback {
        override fun onSuccess(
            platform: Int,
            actionType: Int,
            authCodeOrToken: String,
            openId: String,
        ) {
            // Only action type 100 is handled, the same value socialClick passes to both
            // authorization calls.
            if (actionType == 100) {
                when (platform) {
                    1 -> {
                        SpManager.logInByWeChat()
                    }
                    2 -> {
                        SpManager.logInByQq()
                    }
                    else -> {

                    }
                }
                val data: ThirdPartyLoginBean? = when (platform) {
                    1 -> {
                        ThirdPartyLoginBean(
                            "WECHAT", Wechat(authCodeOrToken)
                        )
                    }

                    2 -> {
                        ThirdPartyLoginBean(
                            "QQ",
                            qq = QQ(openId, authCodeOrToken)
                        )
                    }

                    else -> {
                        null
                    }
                }
                // An unknown platform gives null, and the elvis return leaves without sending a
                // request, although the login type step above simply does nothing for it.
                mViewModel.postSsoForSocial(data ?: return)

            }
        }


        // Shows the SDK's message as a toast; cancellation is silent and leaves the page open.
        override fun onError(platform: Int, actionType: Int, errorCode: Int, errorMsg: String) {
            toast(errorMsg)
        }


        override fun onCancel(platform: Int, actionType: Int) {

        }
    }

    /**
     * QQ登录和微信登录按钮事件
     */
    fun socialClick(platform: Int) {
        // 1 starts WeChat authorization and 2 starts QQ; other values are ignored.
        when (platform) {
            1 -> {
                SocialLoginManager.authWeChat(
                    this,
                    100,
                    callback
                )
            }
            2 -> {
                SocialLoginManager.authQQ(this, 100, callback)
            }
            else -> {

            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown flow so its ticks stop running after the activity is destroyed.
        mCountdownJob?.cancel()
    }

    /**
     * Screen name reported to the analytics ScreenAutoTracker interface; no extra properties are
     * attached.
     */
    override fun getScreenUrl(): String {
        return "login"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }

}
