/*
 * Page-numbered feed request; only userId may be null, the rest required.
 */
package com.aldafen.ssm.common.bean

data class ZBJFeedReq(
    val pageNum: Int,
    val pageSize: Int,
    val shareTypeId: Int,
    val userId: Int?,
    val isPublicBenefit: Int,
)
