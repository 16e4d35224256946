/*
 * Wraps a single nullable string value as a query result.
 */
package com.aldafen.ssm.common.bean

data class QueryOneResponse(
    val value: String?
)
