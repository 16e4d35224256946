/*
 * Holds a serializable place record and derives one address string, preferring a non-empty address
 * over point.
 */
package com.aldafen.ssm.common.bean

import java.io.Serializable

/**
 * 位置信息
 */
data class Location(
    val province: String?,
    val address: String?,
    val city: String,
    val latitude: Double?,
    val longitude: Double?,
    val point:String?
) : Serializable {
    /**
     * address 为空时使用 point，两者都没有时返回空字符串
     * */
    val addr: String
        get() {
            // Only a null point falls back to ""; an empty point string is returned unchanged.
            return address.takeIf { !it.isNullOrEmpty() } ?: (point ?: "")
        }
}
