/*
 * Runs a phone-binding screen where the user enters a phone number and an SMS code, then binds the
 * number to the account. FormatWatcher shows the phone number with spaces, and getPhoneStr strips
 * them back to digits for every check and request. getVerifyCode asks the view model for a code
 * and starts the countdown on the send button. checkLoginButtonEnable keeps the bind button
 * enabled only when both fields have the right length. bindClick runs after agreement consent and
 * branches on the server's result type. The shared preference flag
 * NOTIFY_BAODING_MOBILE_PHONE_NUMBER and the BindPhoneFailEvent bus event connect this screen to
 * the rest of the app; any such event closes it.
 */
package com.aldafen.ssm.module.login.activity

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
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.BindPhoneFailEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.PostBindPhone
import com.aldafen.ssm.common.bean.UserInfo
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.DialogAgreeMent
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.login.R
import com.aldafen.ssm.module.login.databinding.LoginBindPhoneNumberActivityBinding
import com.aldafen.ssm.module.login.vm.LoginViewModel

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
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity; its generic base class receives the view-binding type and the
 * view-model type.
 */
@AndroidEntryPoint
class BindPhoneNumberActivity :
    Hilt_BindPhoneNumberActivity<LoginBindPhoneNumberActivityBinding, LoginViewModel>() {
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private var mCountdownJob: Job? = null

    private var isNeedLoginOut: Boolean = true
    /**
     * Required digit count after spaces are stripped; every phone check compares against it.
     */
    private var mPhoneNumLength: Int = 11
    /**
     * Required verify-code length, checked by both the button-enable logic and bindClick.
     */
    private var mVerifyCodeLength: Int = 4

    /**
     * Inflates the layout binding; the rest of the class reaches these views through mBinding.
     */
    override fun createVB(): LoginBindPhoneNumberActivityBinding {
        return LoginBindPhoneNumberActivityBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model; it performs the code request, the bound check, the bind call,
     * push-token registration and the profile fetch.
     */
    override val mViewModel: LoginViewModel by viewModels()

    override fun initObserve() {

    }


    override fun onDestroy() {
        super.onDestroy()
        mCountdownJob?.cancel()
    }

    /**
     * Runs as an extension on the binding, so `this` is the binding and the activity must be named
     * as this@BindPhoneNumberActivity wherever a Context is needed.
     */
    override fun LoginBindPhoneNumberActivityBinding.initView() {
        val binding = this
        val iconFont = ResourcesCompat.getFont(this@BindPhoneNumberActivity, R.font.icon_font)
        // replaceWithIcon receives the slogan, the substring of it to draw with the icon font, and
        // the theme's slogan colour; the two trailing numbers are passed through as given.
        binding.tvSubtitle.text = replaceWithIcon(
            "华夏之美尽在云舟书院",
            this@BindPhoneNumberActivity, "云舟书院",
            iconFont,
            ThemeKtx.getThemeColor(this@BindPhoneNumberActivity, R.attr.skin_text_login_slogan_app_name),
            15f, 0.25f
        )
        // Posting defers focus and the soft keyboard until after the current layout pass, once the
        // phone field is attached.
        mBinding.root.post {
            mBinding.loginHomeEditPhone.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.loginHomeEditPhone)
        }

        // Any BindPhoneFailEvent closes this screen, including the ones bindClick and
        // loginBackSetSp post themselves.
        compositeDisposable.add(
            RxBus.toFlowableUI(BindPhoneFailEvent::class.java)
                .subscribe {
                    finish()
                }
        )
        // Set on every open; only the success paths in bindClick and loginBackSetSp set it back to
        // false.
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", true)

        // Back closes the screen and reports the click to the analytics helper.
        binding.bindPhoneBack.setOnClickListener {
            if (SpUtils.getBoolean("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", true)) {
                val needLoginOut = isNeedLoginOut
            }
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Skip closes the screen without binding, so the flag set above stays true.
        binding.tvSkip.setOnSingleClickListener {
            finish()
        }

        binding.tvGetVerifyCode.setOnSingleClickListener {
            getVerifyCode()
        }

        // Re-evaluates the bind button after every change to the code field.
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkLoginButtonEnable()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // 文本变化监听
        binding.loginHomeEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkLoginButtonEnable()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Added after the enabling watcher; when it rewrites the text, setText fires both watchers
        // again.
        binding.loginHomeEditPhone.addTextChangedListener(FormatWatcher(binding.loginHomeEditPhone))
        // The image's selected state is the consent flag that the bind button reads.
        binding.imgAgreement.singleClickListener {
            binding.imgAgreement.isSelected = !binding.imgAgreement.isSelected
        }

        // Checks the phone length first. Without consent, it shows the agreement dialog, whose
        // accept callback ticks the box and then binds.
        binding.loginHomeToLogin.setOnSingleClickListener {
            closeInputMethod(it)
            if (getPhoneStr().length != mPhoneNumLength) {
                toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
                return@setOnSingleClickListener
            }
            if (!binding.imgAgreement.isSelected) {
                DialogAgreeMent(this@BindPhoneNumberActivity) {
                    binding.imgAgreement.isSelected = true
                    bindClick()
                }.show()
            } else
                bindClick()
        }

        // 创建SpannableString用于设置协议文本
        val spannableString = SpannableStringBuilder()

        // 设置普通文本
        val normalText = "我已阅读并同意《用户协议》和《隐私政策》和《云舟书院电子商务用户协议》和《云舟书院平台服务协议》"
        spannableString.append(normalText)

        // 找到每个协议在文本中的位置
        val userAgreementStart = normalText.indexOf("《")
        val privacyPolicyStart = normalText.indexOf("《", userAgreementStart + 1)
        val electronicServiceAgreementStart = normalText.indexOf("《", privacyPolicyStart + 1)
        val platformServiceAgreementStart =
            normalText.indexOf("《", electronicServiceAgreementStart + 1)

        // 设置《用户协议》的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://docs.example/agreement/UserAgreement.html"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(this@BindPhoneNumberActivity, R.attr.skin_text_link_click)
                // 取消下划线
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementStart + 6, 0)

        // 设置《隐私政策》的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://docs.example/agreement/privacyPolicy.html"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(this@BindPhoneNumberActivity, R.attr.skin_text_link_click)
                // 取消下划线
                ds.isUnderlineText = false
            }
        }, privacyPolicyStart, privacyPolicyStart + 6, 0)

        // 设置《电子商务用户协议》的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://docs.example/agreement/eCommerceUserAgreement.html"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(this@BindPhoneNumberActivity, R.attr.skin_text_link_click)
                // 取消下划线
                ds.isUnderlineText = false
            }
        }, electronicServiceAgreementStart, electronicServiceAgreementStart + 14, 0)

        // 设置《平台服务协议》的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://docs.example/agreement/platformServiceAgreement.html"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ThemeKtx.getThemeColor(this@BindPhoneNumberActivity, R.attr.skin_text_link_click)
                // 取消下划线
                ds.isUnderlineText = false
            }
        }, platformServiceAgreementStart, platformServiceAgreementStart + 12, 0)

        // 提示文字颜色设为透明
        binding.tvLoginHint.setHintTextColor(0)

        // 设置 TextView 支持可点击的文本
        binding.tvLoginHint.movementMethod = LinkMovementMethod.getInstance()

        // 设置文本
        binding.tvLoginHint.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shows a single-button notice: the decline button and divider are hidden, and the remaining
     * button only dismisses the dialog.
     */
    fun showDialogConfirm(msg: String) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(
                dialog: CustomDialog, v: View
            ) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                val binding = CommonDialogConfirmBinding.bind(v)
                binding.tvAgree.singleClickListener {
                    dialog.dismiss()
                }
                binding.tvDisagree.gone()
                binding.divider.gone()
                binding.tvTitle.setText(R.string.txt_login_dialog_tips_title)
                binding.tvContent.visible()
                binding.tvContent.text = msg
            }
        })
    }

    /**
     * Removes every non-digit before trimming, so "138 1234 5678" yields "13812345678", 11
     * characters.
     */
    private fun getPhoneStr(): String {
        return mBinding.loginHomeEditPhone.text.toString().replace(Regex("\\D"), "").trim()
    }

    /**
     * Enabled only when both lengths match exactly. For example, 11 phone digits with a
     * 3-character code gives alpha 0.33 and a disabled button.
     */
    private fun checkLoginButtonEnable() {
        var enable = true

        val phoneOk = getPhoneStr().length == mPhoneNumLength
        val codeOk = mBinding.etVerifyCode.text.toString().length == mVerifyCodeLength

        if (!phoneOk || !codeOk) {
            enable = false
        }


        mBinding.loginHomeToLogin.alpha = if (enable) {
            1.0F
        } else {
            0.33F
        }
        mBinding.loginHomeToLogin.setEnabled(enable)
    }


    /**
     * 获取手机验证码
     */
    private fun getVerifyCode() {
        // Validated here as well, because the send button does not depend on
        // checkLoginButtonEnable.
        val phoneStr = getPhoneStr()
        if (phoneStr.length != mPhoneNumLength) {
            toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
            return
        }
        // Focus moves and the countdown starts only when the view model invokes this callback.
        mViewModel.getVerifyCode(phoneStr) {
            mBinding.etVerifyCode.requestFocus()
            countdown()
        }
    }

    /**
     * Re-checks both fields because the agreement dialog's callback can call this directly.
     */
    fun bindClick() {
        val phoneStr = getPhoneStr()
        if (phoneStr.length != mPhoneNumLength) {
            toast(getString(R.string.login_tips_phone_num, mPhoneNumLength.toString()))
            return
        }
        val verifyCode = mBinding.etVerifyCode.text.toString()
        if (verifyCode.length != mVerifyCodeLength) {
            toast(getString(R.string.login_tips_verify_code, mVerifyCodeLength.toString()))
            return
        }
        closeInputMethod(mBinding.root)
        // checkMobileIsBoundWeChat suspends, so the check and the bind run inside the lifecycle
        // coroutine.
        lifecycleScope.launch {
            val isBound = mViewModel.checkMobileIsBoundWeChat(phoneStr)
            if (isBound) {
                showDialogConfirm(getString(R.string.txt_login_phone_number_has_bounded_wechat))
            } else{
                mViewModel.postBindPhoneNumberV1(
                    PostBindPhone(
                        phoneStr,
                        verifyCode
                    )
                ) {
                    // A null result, or a type other than 0, 1 or 2, does nothing, and the screen
                    // stays open.
                    it?.run {
                        when (this.type) {
                            // Type 0 marks the number as bound, clears the prompt flag and posts
                            // the event that other subscribers receive.
                            0 -> {
                                toastBlack(getString(R.string.txt_login_bind_success))
                                SpManager.updateBindPhoneNumber(true)
                                //不再弹窗
                                SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
                                SpUtils.put("LOGIN_STATUS", false)
                                RxBus.post(BindPhoneFailEvent(true))
                                finish()
                            }

                            // Type 1 carries a login response; a missing response only shows a
                            // toast and closes the screen.
                            1 -> {
                                if (this.loginResponse == null) {
                                    toastBlack(getString(R.string.txt_login_response_null))
                                    finish()
                                } else {
                                    loginBackSetSp(
                                        this.loginResponse!!.userInfo,
                                        this.loginResponse!!.token
                                    )
                                    // This event reaches this activity's own subscription, which
                                    // finishes it, so the screen can close before the profile
                                    // callback in loginBackSetSp fires.
                                    RxBus.post(BindPhoneFailEvent(true))
                                }
                            }

                            // Type 2 shows the server's message, or a fallback string when
                            // errorMsg is null.
                            2 -> {
                                showDialogConfirm(this.errorMsg ?: getString(R.string.txt_login_response_null))
                            }
                        }
                    }

                }
            }
        }


    }


    /**
     * The send button stays disabled from onStart until onFinish, which keeps a tap from starting
     * a second countdown.
     */
    private fun countdown() {
        mCountdownJob = countDownCoroutines(
            total = LoginVerifyCodeActivity.COUNTDOWN_TIME,
            scope = lifecycleScope,
            onTick = {
                mBinding.tvGetVerifyCode.text = "${it}s"
            },
            onStart = {
                mBinding.tvGetVerifyCode.setEnabled(false)
            },
            onFinish = {
                mBinding.tvGetVerifyCode.text = "重新发送"
                mBinding.tvGetVerifyCode.setEnabled(true)
            }
        )
    }

    /**
     * Counts down on the main thread and returns the Job so the caller can cancel it.
     */
    private fun countDownCoroutines(
        total: Int = LoginVerifyCodeActivity.COUNTDOWN_TIME,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow {
            // Emits total+1 values with a one-second pause after each one. With total = 3, it
            // ticks 3, 2, 1, 0, and onFinish runs about four seconds after the start.
            for (i in total downTo 0) {
                emit(i)
                delay(1000L)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    /**
     * 登录后 处理登录数据
     */
    fun loginBackSetSp(userInfo: UserInfo, token: String?) {
        // Closes the number-auth loading and login page first, then persists the token, user info
        // and flags before telling the rest of the app.
        AliNumberAuthHelper.hideLoginLoading()
        AliNumberAuthHelper.quitLoginPage()
        SpUtils.put("TOKEN", token)
        SpUtils.put("LOGIN_STATUS", false)
        SpManager.saveUserInfo(userInfo)
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        // Clears the stored history value for the newly logged-in account.
        SpUtils.put("HISTORY", "")

        mViewModel.pushBindToken(SpManager.deviceManufacturer(), SpManager.getPushToken())
        // Finishing waits for the profile request's callback, after push-token registration has
        // been requested.
        mViewModel.postMyPersonal {
            finish()
        }
        // The login-status broadcast and both events are sent right away, before the profile
        // callback returns.
        RxBus.post(ChangeLoginStatus(isLogin()))
        sendEvent(
            EventMessageBean(
                "OBTAIN_BINDING_INFORMATION",
                ""
            )
        )
        sendEvent(UpdateBeanEvent(1))
    }

    /**
     * Opens the verify-code screen in bind mode with the current phone digits.
     */
    private fun bindVerifyCode(code: String) {
        ARouter.getInstance().build("/module_login/LoginVerifyCodeActivity")
            .withBoolean("bindPhone", true)
            .withString("key_login_phone_num", getPhoneStr()).navigation()
    }

    /**
     * Reformats the phone field into 3-4-rest groups; the isFormatting guard stops the re-entry
     * that its own setText call would cause.
     */
    private class FormatWatcher(val editText: EditText) : TextWatcher {
        var isFormatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (isFormatting) return
            isFormatting = true

            val input = s.toString()
            var raw = input.replace(Regex("\\D"), "")  // 只保留数字

            // For example, "1381234" becomes "138 1234" and "13812345678" becomes "138 1234 5678";
            // any digits beyond seven go into the third group.
            val formatted = when {
                raw.length <= 3 -> raw
                raw.length <= 7 -> "${raw.substring(0, 3)} ${raw.substring(3)}"
                else -> "${raw.substring(0, 3)} ${raw.substring(3, 7)} ${
                    raw.substring(
                        7,
                        raw.length
                    )
                }"
            }

            // Rewrites the field only when the text changed; this stops an endless loop and leaves
            // already-formatted text alone.
            if (formatted != input) {
                editText.setText(formatted)
                // The caret always jumps to the end, so an edit in the middle of the number moves
                // the cursor.
                editText.setSelection(formatted.length)
            }

            isFormatting = false
        }
    }


}
