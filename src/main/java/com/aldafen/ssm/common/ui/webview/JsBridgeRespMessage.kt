package com.aldafen.ssm.common.ui.webview

/**
 * @ClassName   JsBridgeRespMessage
 * @Description JSBridge 响应消息
 * @param T 响应的data
 */
data class JsBridgeRespMessage<T>(
    var code: Int = CODE_SUCCESS,
    var msg: String? = null,
    var data: T? = null,
    var reqId: Int? = 0,
    var action: String? = null,
    var respFunction: String? = null
) {
    /**
     * code defaults to CODE_SUCCESS, so a failure reply must set CODE_ERROR explicitly.
     */
    companion object {

        /*** 请求成功统一码相应码 **/
        const val CODE_SUCCESS = 200

        /*** 请求失败统一相应码 **/
        const val CODE_ERROR = 400

    }
}
