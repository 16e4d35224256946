/*
 * Replies to the page's request for the user's identity details. If the response is null, or the
 * name or ID-card number is null or empty, code 400 and a fixed message are set. Otherwise both
 * values become the reply data. In every case the same response object is sent back once.
 */
package com.aldafen.ssm.module.home.webview

import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage

private class UserAuthInfoCallback(
    private val resBean: JsBridgeRespMessage<Any>,
    private val bridge: JsBridge,
    private val req: JsBridgeReqMessage
) : Function1<PrivacyBeanResponse?, Unit> {
    override fun invoke(userAuthInfo: PrivacyBeanResponse?) {
        val name = userAuthInfo?.name
        val idCard = userAuthInfo?.idCard
        if (name.isNullOrEmpty() || idCard.isNullOrEmpty()) {
            resBean.code = 400
            resBean.msg = "未获取到相关信息"
        } else {
            resBean.data = hashMapOf("name" to name, "idCard" to idCard)
        }
        bridge.sendCallback(req.respFunction, resBean)
    }
}
