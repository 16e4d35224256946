/*
 * One page of second-level comment nodes with page numbers, sizes, totals and first/last flags.
 */
package com.aldafen.ssm.common.ui.comment

data class CommentLevelListBean(
    val content: List<SecondNode>,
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
