/*
 * Holds one page of first-level comments, with the paging flags and totals that describe it.
 */
package com.aldafen.ssm.common.ui.comment

import java.util.ArrayList

data class CommentListBean(
    val content: ArrayList<FirstContent>,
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
