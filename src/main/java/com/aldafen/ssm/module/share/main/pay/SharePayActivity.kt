/*
 * Lets the user pick Alipay or WeChat Pay and pay a service fee for a share item. If no phone
 * number is bound, it opens phone binding and closes. The pay button sends a request built from
 * the displayed price value, the share id and the chosen method. When the view model posts an
 * order, the observer passes its order string to the matching payment SDK. On each return to the
 * screen, a stored payment id starts a delayed status query, and the screen closes once payment
 * succeeds.
 */
package com.aldafen.ssm.module.share.main.pay

import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.pay.Alipay
import com.aldafen.ssm.common.pay.WxBean
import com.aldafen.ssm.common.pay.WxPay
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.databinding.SharePayActivityBinding
import com.aldafen.ssm.module.share.main.pay.bean.SharePayReq
import com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SharePayActivity : Hilt_SharePayActivity<SharePayActivityBinding, SharePayViewModel>() {

    override val mViewModel: SharePayViewModel by viewModels()

    var shareInfoId: String? = null
    private var from: String? = null

    /**
     * 1 支付宝；2 微信
     */
    private var payType: Int = 1

    /**
     * The callback returns true, so every message sent to this handler counts as handled and
     * nothing else happens.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        true
    }

    override fun createVB(): SharePayActivityBinding {
        return SharePayActivityBinding.inflate(layoutInflater)
    }

    override fun SharePayActivityBinding.initView() {
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            finish()
            return
        }
        mBinding.titleBar.leftView.setOnClickListener {
            onBackPressed()
        }
        shareInfoId = intent.getStringExtra("key_share_share_info_id")
        from = intent.getStringExtra("KEY_SHARE_FROM")
        // The two checkboxes act as a radio pair: clicking one unchecks the other and records its
        // method in payType.
        mBinding.checkALi.singleClickListener {
            mBinding.checkWechat.isChecked = false
            payType = 1
        }
        mBinding.checkWechat.singleClickListener {
            mBinding.checkALi.isChecked = false
            payType = 2
        }
        mBinding.tvPay.singleClickListener {
            mViewModel.pay(
                SharePayReq(
                    mViewModel.workListLiveData.value,
                    shareInfoId,
                    payType,
                )
            )
        }
        initData()
    }

    /**
     * Keeps repeated onResume calls from starting overlapping queries. Only the queryPay callback
     * clears it.
     */
    internal var isQueryPay = false
    override fun onResume() {
        super.onResume()
        val id = mViewModel.sharePayLiveData.value?.sharePaymentId
        if (!id.isNullOrEmpty()) {
            mViewModel.viewModelScope.launch {
                if (isQueryPay) {
                    return@launch
                }
                isQueryPay = true
                WaitDialog.show("")
                // The query starts three seconds after resuming, with the wait dialog shown the
                // whole time.
                delay(3000)
                mViewModel.queryPay(id) {
                    isQueryPay = false
                    WaitDialog.dismiss()
                    // Only status "2" counts as success. Any other value just closes the dialog
                    // and leaves the screen open.
                    if (it == "2") {
                        toastBlack("支付成功")
                        onBackPressed()
                    }
                }
            }
        }
    }

    private fun initData() {
        // The fee is fetched only when an id arrived. Otherwise the price text stays unset.
        if (!shareInfoId.isNullOrEmpty()) {
            mViewModel.getServiceFee(shareInfoId!!)
        }
    }

    override fun initObserve() {
        mViewModel.workListLiveData.observe(this) {
            mBinding.tvPriceX.text = it
        }

        // An order already held when observing was handled before recreation, so it is not paid again.
        val handledOrder = mViewModel.sharePayLiveData.value
        mViewModel.sharePayLiveData.observe(this) {
            // The check compares identity, so a newly posted order object is paid even if its
            // fields equal the earlier one.
            if (it != null && it !== handledOrder)
                when (payType) {
                    1 -> {
                        Alipay.pay(
                            this@SharePayActivity,
                            it.payOrderStr,
                            handler
                        )
                    }

                    2 -> {
                        WxPay.pay(
                            this@SharePayActivity,
                            GsonUtils.get().jsonToBean(it.payOrderStr, WxBean::class.java)!!
                        )
                    }
                }
        }
    }

    override fun onBackPressed() {
        // Unless the screen was opened with from equal to "share", going back opens
        // MyShareActivity before finishing.
        if (from != "share") {
            ARouter.getInstance().build("/module_share/MyShareActivity").navigation()
        }
        finish()
    }
}
