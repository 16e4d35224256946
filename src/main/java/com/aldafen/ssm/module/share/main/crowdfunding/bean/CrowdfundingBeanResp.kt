/*
 * One page of feed records plus paging counters, all nullable.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

data class CrowdfundingBeanResp(
    val pageNum: Int?,
    val pageSize: Int?,
    val pages: Int?,
    val total: Int?,
    val records: List<CrowdfundingFeedBean>?,
)
