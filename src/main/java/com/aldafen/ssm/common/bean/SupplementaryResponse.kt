/*
 * Reply of a numeric code with an optional message, data string and request id.
 */
package com.aldafen.ssm.common.bean

data class SupplementaryResponse(
    val code: Int,
    val msg: String?,
    val data: String?,
    val requestId: String?
)
