/*
 * Request body carrying only the history category to delete.
 */
package com.aldafen.ssm.common.bean

data class HistoryDeleteReqBean(
    val historyCategory: Int
)
