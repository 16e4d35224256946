/*
 * Carries one moment post as an immutable value with creator, images, video and location.
 */
package com.aldafen.ssm.common.ui.comment

import android.location.Location
import com.aldafen.ssm.common.bean.ImageX

/**
 * Only content and title may be null.
 */
data class MomentPost(
    val content: String?,
    val createTime: Long,
    val creator: Creator,
    val friends: Any,
    val images: List<ImageX>,
    val location: Location,
    val postId: Int,
    val publishTime: String,
    val title: String?,
    val type: String,
    val video: Video
)
