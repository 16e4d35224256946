/*
 * Carries a type code, an optional search word, paging values and an optional type list.
 */
package com.aldafen.ssm.module.home.net.bean

data class PostGlobalFeedRequestBody(
    var globalType: Int,
    var searchWord: String?,
    var pageNum: Int,
    var pageSize: Int,
    var allGlobalTypeList: List<Int>? = null
)
