/*
 * Carries video metadata in one value object; every field is nullable, and strings default to
 * empty rather than null.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.common.bean.ImageX
import java.io.Serializable

/**
 * Only videoUrl can be reassigned after construction; Java serialization fails if a non-null image
 * is not itself Serializable.
 */
data class Video(
    val url1: String? = "",
    val url2: String? = "",
    val videoId: String? = "",
    val imageUrl: String? = "",
    val url: String? = "",
    val image: ImageX? = null,
    var videoUrl: String? = "",
    val coverUrl:String?="",
    val landscapeIf:Boolean? = false,
    val flvUrl:String? = "",
    val liveShowUrl:String? = "",
    val videoTime:Int? = 0
) : Serializable
