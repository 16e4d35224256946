/*
 * Serializable record of an image's size, name and URLs, plus optional video fields, with a
 * nullable type code.
 */
package com.aldafen.ssm.common.bean

import java.io.Serializable

data class ImageX(
    val height: Int,
    val name: String,
    val url: String,
    val width: Int,
    val resizeUrl: String? = null,
    var bgColor: String? = null,
    var type: Int? = null,
    var videoId: String? = "",
    var videoUrl: String? = "",
    var videoTime: Int? = null
) : Serializable {
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }

    /**
     * Only type 1 counts as video; a null type gives false.
     */
    fun isVideo() = type == TYPE_VIDEO

}
