/*
 * Holds the query parameters for fetching one page of a user's collection, with optional filters.
 */
package com.aldafen.ssm.common.bean

/**
 * Paging starts at page 1 with 10 items, and onlyIncludeCollectionInfoId is the only field without
 * a default.
 */
data class RequestOtherCollectionVideoImageBean constructor(
    val userId: Int,
    //收藏夹id
    val menuType: String? = null,
    val searchWord: String? = null,
    val businessType: Int = 0,//0 默认娜所有收藏类型都要展示 3代表直接展示语音卡
    val type: String? = null, //10:公开,20:仅自己可见,30:好友可见
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val onlyIncludeCollectionInfoId: Long
)
