/*
 * Carries one page of Content items with page number, size, totals and first/last/next/previous
 * flags.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.common.ui.comment.Content

data class FanListBean(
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
