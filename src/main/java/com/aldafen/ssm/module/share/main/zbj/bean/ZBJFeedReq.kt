/*
 * Holds paging numbers, share type and public-benefit values; only userId may be null.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

data class ZBJFeedReq(
    val pageNum: Int,
    val pageSize: Int,
    val shareTypeId: Int,
    val userId: Int?,
    val isPublicBenefit: Int
)
