/*
 * Drives an account-security screen where the user manages a bound phone number, real-name
 * verification, WeChat and QQ links, and account cancellation. On each onResume, getPrivacy asks
 * the view model for bind flags and profile details and writes them into the views. Those views
 * then hold the screen's state: tvPhone.isEnabled being true means no phone is bound, and
 * isSelected on the WeChat, QQ and real-name rows means that item is already set. Click handlers
 * read these flags to pick a route, a dialog or a social auth call, and a successful social bind
 * reloads the data through getPrivacy.
 */
package com.aldafen.ssm.module.my.activity

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.common.bean.QqInfo
import com.aldafen.ssm.common.bean.WechatInfo
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.social.AuthCallback
import com.aldafen.ssm.common.social.SocialLoginManager
import com.aldafen.ssm.common.ui.dialog.DialogCancel
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyAccountSecurityActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyAccountSecurityActivity :
    Hilt_MyAccountSecurityActivity<MyAccountSecurityActivityBinding, MyViewModel>() {
    /**
     * Every data call this screen makes goes through this view model, with results handed back in
     * the trailing lambdas.
     */
    override val mViewModel by viewModels<MyViewModel>()
    /**
     * Filled only by getPrivacy when both name and ID card are present, and otherwise left empty;
     * doBindPhone forwards both to the real-name success screen.
     */
    private var idCard = ""
    private var name = ""

    override fun createVB(): MyAccountSecurityActivityBinding {
        return MyAccountSecurityActivityBinding.inflate(layoutInflater)
    }

    override fun MyAccountSecurityActivityBinding.initView() {
        myAccountBack.leftView.setOnClickListener {
            finish()
        }
        // The real-name row reuses doBindPhone with code 2, the only code that method acts on.
        myAccountAuthentication.setOnClickListener {
            doBindPhone(2)
        }

        mBinding.tvCancel.setOnClickListener {
            // An enabled phone text is the marker for no bound phone, set in getPrivacy from
            // mobileIf.
            if (mBinding.tvPhone.isEnabled) {
                //未绑定手机
                DialogCancel(this@MyAccountSecurityActivity) {
                    // Without a phone, confirming the dialog calls deletionForNoMobile and opens
                    // the success route from its callback. With a phone, the displayed number,
                    // trimmed, is passed to the cancel-user route under the key phone.
                    mViewModel.deletionForNoMobile {
                        aRouterJump("/module_login/CancelSuccessActivity")
                    }
                }.show()
            } else {
                //已绑定手机
                aRouterJump("/module_login/CancelUserActivity", "phone", mBinding.tvPhone.text.toString().trim())
            }
        }

        // getPrivacy disables rlPhone once a phone is bound, so this route opens only while no
        // number is linked.
        mBinding.rlPhone.setOnClickListener {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        }

        myAccountBindWx.setOnSingleClickListener {
            // Selected means WeChat is linked, as set by bindWx. Selected with a phone bound opens
            // the unbind confirmation, and selected without a phone has no effect. Unselected
            // either asks for a phone first or starts WeChat auth.
            if (myAccountBindWx.isSelected) {
                if (!mBinding.tvPhone.isEnabled) {
                    //解绑
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        var dialogBinding: CommonDialogConfirmBinding? = null
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            dialogBinding = CommonDialogConfirmBinding.bind(v)
                            dialogBinding?.tvAgree?.singleClickListener {
                                // Only inside the unbindSocial callback are the toast shown, the
                                // row reset and the dialog dismissed.
                                mViewModel.unbindSocial("WECHAT") {
                                    Toaster.show(R.string.my_txt_unbind_wx_success)
                                    unbindWx()
                                    dialog.dismiss()
                                }
                            }
                            dialogBinding?.tvDisagree?.singleClickListener {
                                dialog.dismiss()
                            }
                            dialogBinding?.tvTitle?.text = "确定要解绑微信吗？"
                        }
                    })
                }
            } else {
                if (mBinding.tvPhone.isEnabled) {
                    //未绑定手机
                    toast("请先绑定手机号后再绑定微信")
                } else {
                    // Uses request code 101 and the shared callback, which treats platform 1 as
                    // WeChat.
                    SocialLoginManager.authWeChat(this@MyAccountSecurityActivity, 101, callback)
                }
            }
        }
        myAccountBindQq.setOnSingleClickListener {
            // Same flow as the WeChat row, with type key QQ here and platform 2 in the callback.
            if (myAccountBindQq.isSelected) {
                if (!mBinding.tvPhone.isEnabled) {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        var dialogBinding: CommonDialogConfirmBinding? = null
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            dialogBinding = CommonDialogConfirmBinding.bind(v)
                            dialogBinding?.tvAgree?.singleClickListener {
                                mViewModel.unbindSocial("QQ") {
                                    Toaster.show(R.string.my_txt_unbind_qq_success)
                                    unbindQq()
                                    dialog.dismiss()
                                }
                            }
                            dialogBinding?.tvDisagree?.singleClickListener {
                                dialog.dismiss()
                            }
                            dialogBinding?.tvTitle?.text = "确定要解绑QQ吗？"
                        }
                    })
                }
            } else {
                if (mBinding.tvPhone.isEnabled) {
                    //未绑定手机
                    toast("请先绑定手机号后再绑定QQ")
                } else {
                    SocialLoginManager.authQQ(this@MyAccountSecurityActivity, 101, callback)
                }
            }
        }
    }

    /**
     * The stored flag is checked first: if NOTIFY_BAODING_MOBILE_PHONE_NUMBER is true, phone
     * binding opens whatever t is. Otherwise only t == 2 acts. A selected real-name row opens the
     * success screen with the cached name and idCard, and any other state opens the verification
     * screen. For example, flag false, t 2 and row unselected leads to
     * RealNameAuthenticationActivity.
     */
    private fun doBindPhone(t: Int) {
        if (SpUtils.getBoolean("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        } else {
            if (t == 2) {
                if (mBinding.myAccountAuthentication.isSelected) {
                    ARouter.getInstance().build("/module_home/RealNameSuccessActivity")
                        .withString("name", name)
                        .withString("idcard", idCard)
                        .navigation()
                } else {
                    aRouterJump("/module_home/RealNameAuthenticationActivity")
                }
            }
        }
    }

    /**
     * Shared by both social auth calls; the platform argument picks the request shape.
     */
    val callback = object : AuthCallback {
        override fun onSuccess(platform: Int, actionType: Int, authCodeOrToken: String, openId: String) {
            // Stays null for any platform code other than 1 or 2, in which case nothing is sent.
            var request: BindSocialRequest? = null
            // 1: WeChat, 2: QQ
            when (platform) {
                2 -> {
                    // QQ sends openId plus the token, while WeChat sends only the auth code or
                    // token.
                    request = BindSocialRequest("QQ", qq = QqInfo(openId, authCodeOrToken))
                }
                1 -> {
                    request = BindSocialRequest("WECHAT", wechat = WechatInfo(authCodeOrToken))
                }
            }
            request?.let {
                mViewModel.bindSocial(it) {
                    if (platform == 2) {
                        Toaster.show(R.string.my_txt_bind_qq_success)
                    } else if (platform == 1) {
                        Toaster.show(R.string.my_txt_bind_wx_success)
                    }
                    // Reloads both data calls, so the bound name and row state come from the
                    // server rather than from local guesses.
                    getPrivacy()
                }
            }
        }

        // A cancelled auth leaves the screen unchanged.
        override fun onCancel(platform: Int, actionType: Int) {
        }

        override fun onError(platform: Int, actionType: Int, errorCode: Int, errorMsg: String) {
            toast(errorMsg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so changes made on routed screens, such as binding a phone,
        // show when the user returns.
        getPrivacy()
    }

    /**
     * Runs two view model calls that write overlapping views. getBindInfo sets the enabled and
     * selected flags, and getPrivacy sets display text and the cached identity. Both write
     * tvPhone.text. A null result in either callback leaves its views as they were.
     */
    private fun getPrivacy() {
        mViewModel.getBindInfo {
            it?.let { item ->
                if (item.mobileIf) {
                    // With a phone bound, the arrow is hidden and both phone views are disabled,
                    // which also flips the no-phone marker the click handlers read.
                    mBinding.tvPhoneRight.invisible()
                    mBinding.tvPhone.isEnabled = false
                    mBinding.rlPhone.isEnabled = false
                } else {
                    mBinding.tvPhone.text = "去绑定"
                    mBinding.tvPhoneRight.visible()
                    mBinding.tvPhone.isEnabled = true
                    mBinding.rlPhone.isEnabled = true
                }
                // The local helpers mirror the server flags, so row label and selection match.
                if (item.wechatIf) bindWx() else unbindWx()
                if (item.qqIf) bindQq() else unbindQq()
            }
        }
        mViewModel.getPrivacy { item ->
            item?.let { bean ->
                if (bean.mobile != null && bean.mobile != "null") {
                    // The literal string "null" counts as missing, so it is never shown as the
                    // number.
                    mBinding.tvPhone.text = bean.mobile.toString()
                } else {
                    mBinding.tvPhone.text = "去绑定"
                }
                // Names are written only when non-empty. An empty value keeps the old text, which
                // unbindWx and unbindQq clear when the link is gone.
                if (bean.wechatName.isNullOrEmpty().not()) {
                    mBinding.tvBindWxName.text = bean.wechatName ?: ""
                }
                if (bean.qqName.isNullOrEmpty().not()) {
                    mBinding.tvBindQqName.text = bean.qqName ?: ""
                }
                // The row counts as verified only when both fields are non-null, and the !! below
                // rely on this check. The isSelected set here decides which screen doBindPhone
                // opens.
                if (bean.name != null && bean.idCard != null) {
                    mBinding.tvRealName.text = "已实名"
                    name = bean.name!!
                    idCard = bean.idCard!!
                    mBinding.myAccountAuthentication.isSelected = true
                } else {
                    mBinding.tvRealName.text = "去实名"
                    mBinding.myAccountAuthentication.isSelected = false
                }
            }
        }
    }

    /**
     * Marks the row linked and switches its label to the unbind string; the name text is left to
     * getPrivacy.
     */
    private fun bindWx() {
        mBinding.tvBindWx.text = getString(R.string.my_txt_unbind_wx)
        mBinding.myAccountBindWx.isSelected = true
    }

    /**
     * Also clears the shown WeChat name, since getPrivacy never overwrites it with an empty one.
     */
    private fun unbindWx() {
        mBinding.myAccountBindWx.isSelected = false
        mBinding.tvBindWxName.text = ""
        mBinding.tvBindWx.text = getString(R.string.my_txt_bind_wx)
    }

    private fun bindQq() {
        mBinding.tvBindQq.text = getString(R.string.my_txt_unbind_qq)
        mBinding.myAccountBindQq.isSelected = true
    }

    /**
     * Same reset as unbindWx, applied to the QQ row.
     */
    private fun unbindQq() {
        mBinding.myAccountBindQq.isSelected = false
        mBinding.tvBindQqName.text = ""
        mBinding.tvBindQq.text = getString(R.string.my_txt_bind_qq)
    }
}
