/*
 * Carries a user's query filters and paging values; every field except userId has a default.
 */
package com.aldafen.ssm.common.bean

/**
 * Paging defaults to page 1 with ten rows per page.
 */
data class RequestOtherLabelVideoImageBean(
    val userId: Int,    //用户标识符（必填）
    val menuType: String ?=null,
    val searchWord: String ?= null,    //搜索词汇
    val businessType: Int = 0,
    val type: String ?= null,
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val labelName: String ?= null,
    val onlyIncludePrivate: Boolean? = null,    //是否仅包含私有内容
){
}
