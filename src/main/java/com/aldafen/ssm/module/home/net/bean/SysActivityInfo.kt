package com.aldafen.ssm.module.home.net.bean

/**
 * 系统活动信息
 *
 */
data class SysActivityInfo(
    val id: Int,
    val onLineStatus: Int,//上线状态
    val requireSignup: Int,//是否需要报名 0：否|1：是
    val participantCount: Int?,//参与人数
    val displayFrequency: Int,//显示频率
    val activityStatus: Int,//活动状态
    val activityName: String,//活动名称
    val activityTopic: String,//活动主题
    val headerImageUrl: String,
    val redirectUrl: String? = null,//重定向地址
    val launchImageUrl: String? = null
) {
    /**
     * Only the value 1 means signup is required. Any other value returns false.
     */
    fun isRequireSignup(): Boolean = requireSignup == 1

}
