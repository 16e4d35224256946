/*
 * Paged history query with an optional search word and a category.
 */
package com.aldafen.ssm.common.bean

data class HistoryPostReqBean(
    val pageNum: Int,
    val pageSize: Int,
    val searchWord: String?,
    val historyCategory: Int
)
