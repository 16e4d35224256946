package com.aldafen.ssm.common.route.service

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage

/***
 * 商品模块能力接口
 */
interface IGoodsModuleService : IProvider {

    /**
     * H5 通过 JSBridge 调起订单支付
     */
    fun webOrderPay(
        fragmentManager: FragmentManager,
        owner: ViewModelStoreOwner,
        req: JsBridgeReqMessage
    )

    /**
     * 校验后打开问题详情
     */
    fun openQuestionDetailAfterCheck(
        owner: ViewModelStoreOwner,
        goodsId: Int,
        questionId: Long,
        answerId: Long?,
        fromDetail: Boolean,
        showAnswerInput: Boolean,
        callback: (isSuccess: Boolean, answerId: String?) -> Unit
    )
}
