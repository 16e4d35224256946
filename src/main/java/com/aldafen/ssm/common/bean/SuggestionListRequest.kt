/*
 * Paging parameters for a suggestion list; pageSize is 30 unless given.
 */
package com.aldafen.ssm.common.bean

data class SuggestionListRequest(
    var pageNum: Int,
    var pageSize: Int = 30
)
