/*
 * Carries a third-party login: socialType names the provider, and the wechat and qq details are
 * optional, defaulting to null.
 */
package com.aldafen.ssm.common.bean

/**
 * Description :第三方授权
 */
data class ThirdPartyLoginBean(
    val socialType: String,
    val wechat: Wechat? = null,
    val qq: QQ? = null
) {
    companion object {
        const val TYPE_WECHAT = "WECHAT"
        const val TYPE_QQ = "QQ"
    }
}
