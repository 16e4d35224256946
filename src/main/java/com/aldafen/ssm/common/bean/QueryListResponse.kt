/*
 * Holds one row of nullable group, name and value strings.
 */
package com.aldafen.ssm.common.bean

data class QueryListResponse(
    val group: String?,
    val name: String?,
    val value: String?
)
