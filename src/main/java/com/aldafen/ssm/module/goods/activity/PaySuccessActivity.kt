/*
 * Shows the payment-success screen. The base class takes the binding from createVB and then runs
 * initView, where the back and confirm buttons both close the activity.
 */
package com.aldafen.ssm.module.goods.activity

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.goods.databinding.GoodsActivityPaySuccessBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 支付成功页。
 */
@AndroidEntryPoint
class PaySuccessActivity : Hilt_PaySuccessActivity<GoodsActivityPaySuccessBinding, CommonViewModel>() {
    /**
     * The view model is created by the viewModels() delegate and handed to the base class.
     */
    override val mViewModel: CommonViewModel by viewModels()

    override fun setStatusBar() {
        super.setStatusBar()
    }

    override fun createVB(): GoodsActivityPaySuccessBinding {
        return GoodsActivityPaySuccessBinding.inflate(layoutInflater)
    }

    /**
     * Both buttons only call finish, so either one returns to the screen beneath this one in the
     * back stack.
     */
    override fun GoodsActivityPaySuccessBinding.initView() {
        btnBack.singleClickListener { finish() }
        btnSure.singleClickListener { finish() }
    }
}
