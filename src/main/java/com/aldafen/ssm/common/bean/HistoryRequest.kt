/*
 * Paged request of ten items by default, with optional nullable filters.
 */
package com.aldafen.ssm.common.bean

data class HistoryRequest(
    val pageNum: Int,
    val pageSize: Int = 10,
    val serenetoneIf: Boolean?,
    val currentUserId: Int?
)
