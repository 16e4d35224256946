package com.aldafen.ssm.common.bean

/**
 * common forward 转发 请求body
 */
data class CommonForwardReqBody(
    val contentId: Long,
    val contentType: Int,// [1:活动/2:商品]
    val forwardType: Int,//转发类型 [1：APP内/2:三方平台]
    val receiverUserIdList: List<Long>? = null,
    val platform: String? = null,
    val extraInfoMap: Map<String, Any>? = null
)
