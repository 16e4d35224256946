/*
 * Lets the user enter an SMS verification code for a phone number passed in the intent, either to
 * log in or, when "bindPhone" is set, to bind that number. initView reads the extras, starts the
 * resend countdown, sizes the code field to 4 or 6 digits and enables the submit button only at
 * that exact length. Submission goes through LoginViewModel. SMS and third-party login results
 * arrive through LiveData observers, and both lead into loginBackSetSp, which stores the session
 * and finishes the screen from postMyPersonal's callback. finishOnBindEvent links the bind-result
 * handler to the RxBus subscriber so the screen is not closed before that callback runs.
 */
package com.aldafen.ssm.module.login.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.BindPhoneFailEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.LoginEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.PostBindPhone
import com.aldafen.ssm.common.bean.PostSmsLogin
import com.aldafen.ssm.common.bean.UserInfo
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.login.R
import com.aldafen.ssm.module.login.bean.PostSmsBody
import com.aldafen.ssm.module.login.databinding.ActivityLoginVerifyCodeBinding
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Closes itself on EventMessageBean messages through onMessageEvent and on RxBus
 * BindPhoneFailEvent posts subscribed in initObserve, and reports a fixed screen name through
 * ScreenAutoTracker.
 */
@RegisterEventBus
@AndroidEntryPoint
class LoginVerifyCodeActivity : Hilt_LoginVerifyCodeActivity<ActivityLoginVerifyCodeBinding, LoginViewModel>(), ScreenAutoTracker {
    
    /**
     * Job of the latest countdown; countdown() overwrites it on each call, and onDestroy cancels
     * whichever job it holds then.
     */
    private var mCountdownJob: Job? = null

    override val mViewModel: LoginViewModel by viewModels()

    /**
     * Empty when the intent extra is missing; used in the hint text, the resend requests and both
     * submit requests.
     */
    private var mPhoneNum = ""
    /**
     * Chooses the bind flow: a 4-digit code, a narrower field, the "绑定" label, getSenPhoneNumber
     * for resend and postBindPhoneNumberV1 for submit.
     */
    private var bindPhone = false
    /**
     * When true, loginBackSetSp posts LoginEvent(0) before setting the result and finishing.
     */
    private var loginForH5 = false
    /**
     * Starts true and is set false only in the bind result's type 1 branch, just before the screen
     * posts its own BindPhoneFailEvent.
     */
    private var finishOnBindEvent = true

    companion object {
        /**
         * In seconds; the countdown emits 60 down to 0, so resend is re-enabled about 61 seconds
         * after it starts.
         */
        val COUNTDOWN_TIME = 60
    }


    override fun createVB(): ActivityLoginVerifyCodeBinding {
        return ActivityLoginVerifyCodeBinding.inflate(layoutInflater);
    }

    override fun initObserve() {
        mViewModel.smsLogin.observe(this) {
            // Null values are skipped, so only a non-null LoginSuccessfulBean reaches
            // loginBackSetSp.
            if (it != null) {
                smsLogin(it)
            }
        };
        //三方登录
        mViewModel.thirdParty.observe(this) {
            if (it != null) {
                thirdPartyBack(it)
            }
        };

        // A BindPhoneFailEvent closes this screen, whatever its payload, unless the screen is
        // waiting to finish after a login through the bind flow.
        compositeDisposable.add(RxBus.toFlowableUI(BindPhoneFailEvent::class.java).subscribe {
            if (finishOnBindEvent) {
                finish()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        // Only this key closes the screen; messages with any other key are ignored.
        if (event.key == "WECHAT_MESSAGE_CALLBACK") {
            L.e("回调一次")
            finish()
        }
    }

    override fun ActivityLoginVerifyCodeBinding.initView() {
        // Posted to the root view's queue so that focus and the keyboard are requested after the
        // current pass, once the view is attached.
        mBinding.root.post {
            mBinding.etCode.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etCode)
        }
        loginForH5 = intent.getBooleanExtra("key_login_h5", false)
        mPhoneNum = intent.getStringExtra("key_login_phone_num") ?: ""
        bindPhone = intent.getBooleanExtra("bindPhone", false)
        loginBack.setOnClickListener {
            finish()
        }
        fixedViewPaddingTop(mBinding.llTitle)
        // Starts the countdown at once; nothing here sends a code on opening, so resend stays
        // disabled for the first countdown.
        countdown()
        // Example: bindPhone true gives 4, and the submit button is enabled only when exactly 4
        // characters are entered; otherwise 6 is required.
        val maxLength = if (bindPhone) {
            4
        } else {
            6
        }
        loginPhoneHint.text = "请输入${maxLength}位数字验证码，已发送至${mPhoneNum}"
        if (bindPhone) {
            //绑定手机
            etCode.setMaxLength(maxLength)
            // The cast requires etCode's parent to be a ConstraintLayout; the 80dp margins on both
            // sides narrow the field for the shorter code.
            val layoutParams = etCode.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = dp2px(this@LoginVerifyCodeActivity, 80f)
            layoutParams.marginEnd = dp2px(this@LoginVerifyCodeActivity, 80f)
            etCode.layoutParams = layoutParams
            loginVerifyCode.text = "绑定"
        } else {
            //注册登录
            etCode.setMaxLength(maxLength)
        }


        // The countdown restarts before the request is made; the sendMsgCode callback is empty, so
        // the send result is not handled on this screen.
        mBinding.loginResendVerifyCode.setOnSingleClickListener {
            closeInputMethod(it)
            countdown()
            if (bindPhone) {
                mViewModel.getSenPhoneNumber(mPhoneNum)
            } else {
                mViewModel.sendMsgCode(PostSmsBody(mPhoneNum, "FSYZM")) {

                }
            }
        }

        // Keeps the binding receiver, because inside the anonymous TextWatcher "this" refers to
        // the watcher.
        val binding = this
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Example: in login mode, "12345" gives alpha 0.33 and a disabled button, and
                // "123456" enables it; longer input is blocked by setMaxLength.
                if (s.toString().length == maxLength) {
                    binding.loginVerifyCode.alpha = 1.0f
                    binding.loginVerifyCode.isEnabled = true
                } else {
                    binding.loginVerifyCode.alpha = 0.33f
                    binding.loginVerifyCode.isEnabled = false
                }
            }

        })

        // Submits the typed code with mPhoneNum; the bind flow handles its reply inline, while SMS
        // login results arrive through the smsLogin observer.
        mBinding.loginVerifyCode.setOnSingleClickListener {
            closeInputMethod(it)
            if (bindPhone) {//绑定手机号码
                mViewModel.postBindPhoneNumberV1(
                    PostBindPhone(
                        mPhoneNum,
                        mBinding.etCode.text.toString()
                    )
                ) { data ->
                    data?.let {
                        // A null data does nothing; type 0 means bound, 2 shows an error dialog
                        // whose button closes the screen, 1 carries a login response; other types
                        // do nothing.
                        when (data.type) {
                            0 -> {
                                //绑定成功
                                toastBlack(getString(R.string.txt_login_bind_success))
                                SpManager.updateBindPhoneNumber(true)//已经绑定了手机号码了
                                SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
                                SpUtils.put("LOGIN_STATUS", false)
                                // The post also reaches this screen's own subscriber, which
                                // finishes the screen because finishOnBindEvent is still true; the
                                // explicit finish below does not depend on that.
                                RxBus.post(BindPhoneFailEvent(true))
                                finish()
                            }

                            2 -> {
                                // Falls back to the generic empty-response text when errorMsg is
                                // null.
                                showDialogConfirm(data.errorMsg ?: getString(R.string.txt_login_response_null))
                            }

                            1 -> {
                                val loginResponse = data.loginResponse
                                if (loginResponse != null) {
                                    // This screen's own BindPhoneFailEvent subscriber is told to
                                    // ignore this post; loginBackSetSp finishes the screen once the
                                    // personal data callback has run.
                                    finishOnBindEvent = false
                                    loginBackSetSp(loginResponse.userInfo, loginResponse.token)
                                    RxBus.post(BindPhoneFailEvent(true))
                                } else {
                                    // Type 1 without a login response only toasts and closes, with
                                    // no session stored.
                                    toastBlack(getString(R.string.txt_login_response_null))
                                    finish()
                                }
                            }
                        }
                    }
                }
            } else {
                //短信登录
                mViewModel.getSmsLogin(
                    PostSmsLogin(
                        mPhoneNum, mBinding.etCode.text.toString(), ""
                    )
                )
            }
        }
    }

    /**
     * Single-button dialog: the disagree button and divider are hidden, and tapping agree finishes
     * the whole activity, not only the dialog.
     */
    fun showDialogConfirm(msg: String) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                val binding = CommonDialogConfirmBinding.bind(v)
                binding.tvAgree.singleClickListener {
                    finish()
                }
                binding.tvDisagree.gone()
                binding.divider.gone()
                binding.tvTitle.text = msg
            }
        })

    }

    /**
     * 开启倒计时
     */
    private fun countdown() {
        // onStart disables resend, onTick shows the remaining seconds, and onFinish restores the
        // label; onCompletion also runs when the job is cancelled, for example when lifecycleScope
        // ends.
        mCountdownJob = countDownCoroutines(
            total = COUNTDOWN_TIME,
            scope = lifecycleScope,
            onTick = {
                mBinding.loginResendVerifyCode.text = "已发送(" + it + "s)"
            },
            onStart = {
                mBinding.loginResendVerifyCode.isEnabled = false
            },
            onFinish = {
                mBinding.loginResendVerifyCode.text = "重新发送"
                mBinding.loginResendVerifyCode.isEnabled = true
            })
    }

    /**
     * 短信登录方式
     * @param bean 入参 返回类
     */
    private fun smsLogin(bean: LoginSuccessfulBean) {
        // Same handling as thirdPartyBack; both pass the bean straight to loginBackSetSp.
        loginBackSetSp(bean)
    }

    /**
     * 第三方登陆成功
     */
    private fun thirdPartyBack(bean: LoginSuccessfulBean) {
        loginBackSetSp(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that may still be running when the screen is destroyed.
        mCountdownJob?.cancel()
    }

    /**
     * 登录成功的后续保存SP操作
     * @param bean 登录成功后就是调用SP存储相关的信息
     */
    private fun loginBackSetSp(bean: LoginSuccessfulBean) {
        loginBackSetSp(bean.userInfo, bean.token)
    }

    /**
     * 登录成功的后续保存SP操作
     * @param userBean 登录成功后就是调用SP存储相关的信息
     * @param token 用户token
     */
    fun loginBackSetSp(userBean: UserInfo, token: String) {
        // Closes the one-click login loading state and page first, then writes the token, flags
        // and user info, and clears HISTORY before the network calls.
        AliNumberAuthHelper.hideLoginLoading()
        AliNumberAuthHelper.quitLoginPage()
        SpUtils.put("TOKEN", token)
        SpUtils.put("LOGIN_STATUS", false)
        SpManager.saveUserInfo(userBean)
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        SpUtils.put("HISTORY", "")
        mViewModel.refreshUserRemarks()
        mViewModel.pushBindToken(SpManager.deviceManufacturer(),SpManager.getPushToken())
        // The screen stays open until this callback runs; only then is RESULT_OK set and the
        // activity finished, after the optional LoginEvent for the H5 case.
        mViewModel.postMyPersonal {
            if (loginForH5) {
                RxBus.post(LoginEvent(0))
            }
            setResult(RESULT_OK)
            finish()
        }
        // Posted right away, without waiting for postMyPersonal, and reads isLogin() after the
        // token has been written above.
        RxBus.post(ChangeLoginStatus(isLogin()))
        sendEvent(EventMessageBean("OBTAIN_BINDING_INFORMATION", ""))
        sendEvent(UpdateBeanEvent(1))

    }


    /**
     * 开启倒计时
     * @param total 总共的时间
     * @param onTick 每次计时回调，参数为剩余秒数
     * @param onStart 开始计时
     * @param onFinish 计时结束
     */
    private fun countDownCoroutines(
        total: Int = COUNTDOWN_TIME,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // For total 60 this emits 60, 59 … 0 with a one-second delay after each value, including
        // after 0, before onCompletion runs.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Main)
            .onStart {
                onStart?.invoke()
            }.onCompletion {
                onFinish?.invoke()
            }.onEach {
                onTick.invoke(it)
            }.launchIn(scope)
    }

    /**
     * Fixed screen name for analytics; the track properties are always an empty JSONObject.
     */
    override fun getScreenUrl(): String {
        return "loginVerifyCode"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }
}
