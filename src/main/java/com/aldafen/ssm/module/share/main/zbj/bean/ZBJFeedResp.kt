/*
 * Holds one page of ShareFeedBean records with its paging counters.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

data class ZBJFeedResp(
    val pageNum: Int?,
    val pageSize: Int?,
    val total: Int?,
    val pages: Int?,
    val records: List<ShareFeedBean>?
)
