/*
 * Shows the screen for a failed phone binding, with the account that already owns the phone beside
 * the account currently logged in. It reads a JSON BindFailBeanResponse from the
 * "key_bind_phone_fail" intent extra and closes with a toast if that or either account part is
 * missing. Choosing to switch first runs accountChangeCheck, then opens a confirmation dialog,
 * then calls accountChange. Success updates stored flags, posts a BindPhoneFailEvent, clears the
 * login status and closes the screen.
 */
package com.aldafen.ssm.module.login.activity

import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.BindPhoneFailEvent
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.BindFailBeanResponse
import com.aldafen.ssm.common.bean.BindPhoneRequst
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.login.R
import com.aldafen.ssm.module.login.databinding.ActivityBindPhoneFailBinding
import com.aldafen.ssm.module.login.dialog.DialogSureBind
import com.aldafen.ssm.module.login.vm.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_BindPhoneFailActivity superclass this extends, and the type arguments
 * fix the binding and view model types.
 */
@AndroidEntryPoint
class BindPhoneFailActivity : Hilt_BindPhoneFailActivity<ActivityBindPhoneFailBinding, LoginViewModel>() {

    override fun createVB() = ActivityBindPhoneFailBinding.inflate(layoutInflater)

    /**
     * Created lazily and scoped to this activity, and both the check call and the change call go
     * through it.
     */
    override val mViewModel: LoginViewModel by viewModels()


    override fun ActivityBindPhoneFailBinding.initView() {
        fixedViewPaddingTop(mBinding.llTitle)
        // The extra may be null if the starting screen did not set it.
        val bindData = intent.getStringExtra("key_bind_phone_fail")
        val data = GsonUtils.get()
            .fromJson(bindData, BindFailBeanResponse::class.java)
        // Both bingInfo and loginInfo are read without null checks below and in
        // showAccountChangeDialog, so this return must run before any view is touched.
        if (data == null || data.bingInfo == null || data.loginInfo == null) {
            toastBlack("绑定失败")
            finish()
            return
        }
        // Both back and "not change" only close the screen, and leave the binding as it was.
        mBinding.loginBack.setOnSingleClickListener {
            finish()
        }
        mBinding.tvNotChange.setOnSingleClickListener {
            finish()
        }

        //第一个框是绑定账号的信息
        val bindJoinDate = String.format(
            getString(R.string.txt_join_cmxt),
            data.bingInfo.createTimeStr
        )
        // The first card fills the nickname, the join date formatted through txt_join_cmxt, and
        // the avatar, all from bingInfo.
        mBinding.viewCurrentBind.tvBindNickname.text = data.bingInfo.nickname
        mBinding.viewCurrentBind.tvJoinDate.text = bindJoinDate
        Glide.with(this@BindPhoneFailActivity)
            .load(data.bingInfo.avatar)
            .into(mBinding.viewCurrentBind.imgAvatar)


        //第二个框是登陆账号的信息
        val loginJoinDate = String.format(
            getString(R.string.txt_join_cmxt),
            data.loginInfo.createTimeStr
        )
        mBinding.viewCurrentLogin.tvBindNickname.text = data.loginInfo.nickname
        mBinding.viewCurrentLogin.tvJoinDate.text = loginJoinDate
        // The nickname and date here come from loginInfo, but the avatar comes from the locally
        // stored SpManager.avatar().
        Glide.with(this@BindPhoneFailActivity)
            .load(SpManager.avatar())
            .into(mBinding.viewCurrentLogin.imgAvatar)

        //单独一个TextView 展示手机号和已绑定账号的昵称
        mBinding.tvBindFailPhone.text = String.format(
            getString(R.string.txt_login_bind_phone),
            data.bingInfo.mobile, data.bingInfo.nickname
        )

        //被绑定手机号登录继续使用
        mBinding.tvChange.setOnSingleClickListener {
            // The dialog appears only if the view model runs this callback, and data is the object
            // already checked in initView.
            mViewModel.accountChangeCheck {
                //校验通过后展示确认弹窗
                showAccountChangeDialog(data)
            }
        }
    }

    fun showAccountChangeDialog(data: BindFailBeanResponse) {
        //将手机号传到弹窗上，确认后替换绑定账号
        DialogSureBind(this) {
            // The argument order is the bound mobile (empty if null), the value from the dialog,
            // the logged-in userId and the bound userId.
            mViewModel.accountChange(
                BindPhoneRequst(
                    data.bingInfo.mobile ?: "", it,
                    data.loginInfo.userId, data.bingInfo.userId
                )
            ) {
                // On success this marks the phone as bound, clears the phone-binding reminder
                // flag, notifies RxBus subscribers, sets LOGIN_STATUS to false and then finishes.
                SpManager.updateBindPhoneNumber(true)
                SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
                RxBus.post(BindPhoneFailEvent(true))
                //替换手机号成功，重置登录状态
                SpUtils.put("LOGIN_STATUS", false)
                finish()
            }
        }.apply {
            // The phone number is passed to the dialog after show(), and a null mobile becomes an
            // empty string.
            show()
            setBindPhone(data.bingInfo.mobile ?: "")
        }
    }
}
