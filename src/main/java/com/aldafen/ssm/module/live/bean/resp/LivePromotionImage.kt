/*
 * Card picture data: name, source URL, pixel size and resize URL.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LivePromotionImage(
    val name: String,
    val url: String,
    val width: Int,
    val height: Int,
    val resizeUrl: String
)
