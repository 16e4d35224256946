/*
 * Holds one page of suggestion records, which may be null, plus a hasNext flag.
 */
package com.aldafen.ssm.common.bean

data class SuggestionListResponse(
    val records: ArrayList<SuggestionBean>?,
    val hasNext: Boolean
)
