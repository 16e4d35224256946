/*
 * Holds one banner entry: an id, an optional cover path and link, and a jump mode meant to match
 * one of the companion constants.
 */
package com.aldafen.ssm.module.together

data class TogetherBannerItemResBean(
    // ID
    var id: Int,
    // 封面图片路径
    var coverUrl: String? = null,
    // 页面链接url
    var activeLink: String? = null,
    // 跳转方式 默认0不跳转，1跳转内部，2跳转外部
    var jumpMode: Int = 0
) {
    companion object {
        // 默认不跳转
        const val MODE_JUMP_NONE = 0

        // 跳转内部
        const val MODE_JUMP_IN = 1

        // 跳转外部
        const val MODE_JUMP_OUT = 2
    }
}
