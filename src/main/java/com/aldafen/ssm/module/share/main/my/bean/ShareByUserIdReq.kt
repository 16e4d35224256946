/*
 * Holds paging values plus optional user, status and search-text filters.
 */
package com.aldafen.ssm.module.share.main.my.bean

data class ShareByUserIdReq(

    val pageNum: Int,
    val pageSize: Int,
    val userId: Int?,
    val shareInfoStatus: Int?,
    val searchContent: String?,
)
