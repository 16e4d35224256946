package com.aldafen.ssm.common.bean

/**
 * Posted on RxBus when the follow/fan page searches: the page's search type and the text.
 */
data class MyFollowFanSearch(val searchType: Int, val searchText: String)
