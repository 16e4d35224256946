/*
 * Describes one page of results: the items in content plus paging flags, position and totals.
 */
package com.aldafen.ssm.module.message.di.bean

/**
 * content is a MutableList, so whoever holds a page can change its items in place.
 */
data class MessageListBean(
    val content: MutableList<Content>,
    val first: Boolean,
    val hasData: Boolean,
    val hasNext: Boolean,
    val hasPrev: Boolean,
    val last: Boolean,
    val pageNum: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
)
