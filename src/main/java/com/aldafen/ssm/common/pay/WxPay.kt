package com.aldafen.ssm.common.pay

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a signed order to WeChat; the outcome comes back through WXPayEntryActivity as WxPayEvent.
 */
object WxPay {
    fun pay(activity: Activity, bean: WxBean) {
        val api = WXAPIFactory.createWXAPI(activity, bean.appId)
        api.registerApp(bean.appId)
        val req = PayReq().apply {
            appId = bean.appId
            partnerId = bean.partnerId
            prepayId = bean.prepayId
            packageValue = bean.packageValue
            nonceStr = bean.nonceStr
            timeStamp = bean.timeStamp
            sign = bean.sign
        }
        api.sendReq(req)
    }
}
