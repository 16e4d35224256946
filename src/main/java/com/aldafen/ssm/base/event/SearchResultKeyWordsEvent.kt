/*
 * Data holder wrapping one keyWords string; equality and hashing use its content.
 */
package com.aldafen.ssm.base.event

data class SearchResultKeyWordsEvent(
    val keyWords:String
)
