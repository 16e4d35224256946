package com.aldafen.ssm.common.ui.comment

/** One page of an invitation's shared moments, with its paging flags and totals. */
data class ShowSelfListPagBean(
    val content: List<Content>,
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
