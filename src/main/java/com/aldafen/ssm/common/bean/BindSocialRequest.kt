/*
 * A socialType string plus optional WechatInfo and QqInfo, each null unless passed.
 */
package com.aldafen.ssm.common.bean

data class BindSocialRequest(val socialType: String, val wechat: WechatInfo? = null, val qq: QqInfo? = null){
    companion object {
        const val TYPE_WECHAT = "WECHAT"
        const val TYPE_QQ = "QQ"
    }
}
