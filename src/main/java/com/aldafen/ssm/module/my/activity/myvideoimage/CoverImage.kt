/*
 * Holds a cover image's name, full and resized URLs, width and height.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class CoverImage(
    val name: String,
    val url: String,
    val resizeUrl: String,
    val width: Int,
    val height: Int
)
