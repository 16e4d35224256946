package com.aldafen.ssm.module.home.net.bean

/**
 * Both flags are ints from the server, and only the value 1 reads as true. Any other value,
 * including 0, reads as false.
 */
data class ActivityLaunchPageResp (

	/**
     * id
     */
    val id: Int,

    /**
     * 是否可点击按钮 1.是 0.否
     */
    val clickable: Int,

    /**
     * 展示频率 1.一次 0.每次
     */
    val displayFrequency: Int,

    /**
     * 跳转链接
     */
    val redirectUrl: String? = null,

    /**
     * 启动图链接
     */
    val launchImageUrl: String? = null,
) {
    /**
     * 是否可点击
     */
    val isClickable: Boolean
        get() = clickable == 1

    /**
     * 是否只展示一次
     */
    val isDisplayFrequencyOnce: Boolean
        get() = displayFrequency == 1
}
