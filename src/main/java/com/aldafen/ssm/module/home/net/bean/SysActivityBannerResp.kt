/*
 * Holds two optional lists of activity info, both null by default.
 */
package com.aldafen.ssm.module.home.net.bean

data class SysActivityBannerResp(
    val historyActivityList: List<SysActivityInfo>? = null,
    val runningActivityList: List<SysActivityInfo>? = null
)
