/*
 * Bundles a feed response's detail entries with each user's follow status.
 */
package com.aldafen.ssm.module.home.net.bean

data class FeedGlobalResBean(

    //详情列表
    val detailList: List<DetailItem>,

    //用户和是否关注信息列表
    val userFollowList: List<UserFollow>


)
