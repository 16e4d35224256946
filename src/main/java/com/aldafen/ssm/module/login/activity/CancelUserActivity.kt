/*
 * Runs the account-cancellation screen. It pre-fills the phone field, lets the user request a
 * deletion code, and starts a 60-second countdown that locks the send button. Once the code is
 * typed and the agreement is ticked, it asks LoginViewModel to verify and then routes to the
 * success screen. Two text watchers gate the buttons. The phone watcher reads mCountdownJob, so it
 * never re-enables the send button while a countdown is still active.
 */
package com.aldafen.ssm.module.login.activity

import android.graphics.Paint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.login.R
import com.aldafen.ssm.module.login.databinding.CancelPhoneNumberActivityBinding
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

@AndroidEntryPoint
class CancelUserActivity :
    Hilt_CancelUserActivity<CancelPhoneNumberActivityBinding, LoginViewModel>() {

    override val mViewModel: LoginViewModel by viewModels()
    private var totalSecond = 60 //倒计时60秒
    private var mCountdownJob: Job? = null
    override fun createVB(): CancelPhoneNumberActivityBinding {
        return CancelPhoneNumberActivityBinding.inflate(layoutInflater)
    }

    /**
     * initView is an extension on the binding, so bare names such as loginHomeBindVcode resolve to
     * the binding's views.
     */
    override fun CancelPhoneNumberActivityBinding.initView() {
        // A missing extra becomes an empty string, so the field starts blank and the send click
        // will only toast.
        val phone = intent.getStringExtra("phone") ?: ""
        mBinding.loginHomeBindEditPhone.setText(phone)
        // The send button starts enabled whatever the pre-filled phone is, and stays that way
        // until the phone watcher first fires.
        mBinding.loginHomeBindVcode.isEnabled = true
        mBinding.loginHomeBindVcode.alpha = 1f
        mBinding.loginHomeBindVcode.setOnClickListener {
            mViewModel.sendCodeForDeletion()
        }
        mBinding.bindPhoneBack.setOnClickListener {
            finish()
        }

        loginHomeBindVcode.paintFlags = loginHomeBindVcode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        loginHomeBindVcode.setOnClickListener {
            // The countdown starts before the request, so onStart disables the button at once and
            // repeated taps cannot fire while it runs.
            if (loginHomeBindEditPhone.text.toString().trim().isNotEmpty()) {
                mCountdownJob = countDownCoroutines(
                    totalSecond,
                    lifecycleScope,
                    onTick = { second ->
                        mBinding.loginHomeBindVcode.text = "重新发送${second}s"
                    },
                    onStart = {
                        mBinding.loginHomeBindVcode.alpha = 0.33F
                        mBinding.loginHomeBindVcode.isEnabled = false
                    },
                    onFinish = {
                        mBinding.loginHomeBindVcode.text = "重新发送"
                        mBinding.loginHomeBindVcode.isEnabled = true
                        mBinding.loginHomeBindVcode.alpha = 1F
                    }
                )
                mViewModel.sendCodeForDeletion()
            } else {
                "请填写手机号".toast()
            }
        }
        loginHomeBindEditPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The button enables only with at least 11 characters and no active countdown.
                    // Editing mid-countdown keeps it disabled, but onFinish later re-enables it
                    // without checking the length.
                    if (s?.length!! >= 11 && mCountdownJob?.isActive != true) {
                        loginHomeBindVcode.isEnabled = true
                        loginHomeBindVcode.alpha = 1F
                    } else {
                        loginHomeBindVcode.isEnabled = false
                        loginHomeBindVcode.alpha = 0.33F
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        // Submit starts disabled until the code watcher sees at least 4 characters.
        loginHomeBindToLogin.isEnabled = false
        loginHomeBindToLogin.alpha = 0.33F
        loginHomeBindEditVcode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s?.length!! >= 4) {
                        loginHomeBindToLogin.alpha = 1F
                        loginHomeBindToLogin.isEnabled = true
                    } else {
                        loginHomeBindToLogin.isEnabled = false
                        loginHomeBindToLogin.alpha = 0.33F
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        // The agreement tick lives only in the view's isSelected flag, which the submit click
        // reads.
        mBinding.imgAgreement.singleClickListener {
            mBinding.imgAgreement.isSelected = !mBinding.imgAgreement.isSelected
        }

        loginHomeBindToLogin.setOnClickListener {
            // The agreement is checked before the code, so an unticked box is reported first.
            if (!mBinding.imgAgreement.isSelected) {
                Toaster.show("请阅读并勾选协议")
                return@setOnClickListener
            }

            if (mBinding.loginHomeBindEditVcode.text.toString().length < 3) {
                "请输入验证码".toast()
                return@setOnClickListener
            }
            if (mBinding.loginHomeBindEditVcode.text.toString().isEmpty()) {
                "请输入验证码".toast()
                return@setOnClickListener
            }
            // The trailing lambda opens the success route and finishes this screen, so back does
            // not return here; when it runs depends on verifyCodeForDeletion.
            mViewModel.verifyCodeForDeletion(mBinding.loginHomeBindEditVcode.text.toString()) {

                    aRouterJump("/module_login/CancelSuccessActivity")
                    finish()

            }

        }

        val spannableStringBuilder = SpannableStringBuilder()
        val str = "我已阅读并同意《用户注销协议》"
        spannableStringBuilder.append(str)
        // "我已阅读并同意" is 7 characters and the bracketed title is 8, so the span covers indices 7 to
        // 15, the end of the 15-character string.
        val typeStart = str.indexOf("《")
        val typeEnd = typeStart + "《用户注销协议》".length
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    aRouterJump(
                        "/module_home/BrowserActivity",
                        "url",
                        "https://common.vendor.example/agreement/UserAgreement.html",
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link colour comes from the current theme attribute, and the default
                    // underline is turned off.
                    ds.color = ThemeKtx.getThemeColor(this@CancelUserActivity, R.attr.skin_text_link_click)
                    ds.isUnderlineText = false
                }
            },
            typeStart,
            typeEnd,
            0,
        )
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        tvLoginHint.movementMethod = LinkMovementMethod.getInstance()
        tvLoginHint.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Emits total down to 0 once a second, so with total 60 there are 61 ticks. The flow also
     * waits after emitting 0, so onFinish fires about 61 seconds after onStart.
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job {
        // onStart runs before the first emission and onTick on every value. onCompletion runs on
        // normal end and on cancellation, so the button is restored either way, including when
        // lifecycleScope cancels the job.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000L)  // 每秒延迟
            }
        }
            .flowOn(Dispatchers.Main) // 上游在主线程执行
            .onStart { onStart?.invoke() } // 在开始时调用 onStart
            .onCompletion { onFinish?.invoke() } // 在结束时调用 onFinish
            .onEach { onTick(it) } // 每次发射的值执行 onTick 操作
            .launchIn(scope) // 启动 flow 并返回 Job
    }
}
