/*
 * Paged feed response in which every field, records included, may be null.
 */
package com.aldafen.ssm.common.bean

data class ZBJFeedResp(
    val pageNum: Int?,
    val pageSize: Int?,
    val total: Int?,
    val pages: Int?,
    val records: List<ShareFeedBeanA>?,
)
