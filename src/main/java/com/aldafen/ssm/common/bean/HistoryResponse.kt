/*
 * One page of history entries, plus whether another page follows.
 */
package com.aldafen.ssm.common.bean

data class HistoryResponse(
    val hasNext: Boolean,
    val content: ArrayList<HistoryContent>
)
