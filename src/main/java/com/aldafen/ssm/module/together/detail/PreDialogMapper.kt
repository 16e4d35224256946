/*
 * Builds the preview image set for a post, with the video's cover first and then the post's
 * images.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.VideoDetailsBean
import java.util.UUID

object PreDialogMapper : Function1<VideoDetailsBean, PreImageSet> {

    override fun invoke(bean: VideoDetailsBean): PreImageSet {
        // Without a postId, each call yields a new random id.
        val id = bean.postId?.toString() ?: UUID.randomUUID().toString()

        val items = mutableListOf<ImageX>().apply {
            // The cover image object is changed in place and tagged type 1; a video without an
            // image is left out.
            bean.video?.let { video ->
                // 视频作为第一项
                video.image?.let { image ->
                    image.type = 1
                    image.videoId = video.videoId
                    image.videoUrl = video.videoUrl
                    // Multiplied by 1000, so 15 becomes 15000; a null videoTime gives 0.
                    image.videoTime = (video.videoTime ?: 0) * 1000
                    add(image)
                }
            }
            bean.images?.let { addAll(it) }
        }
        return PreImageSet(id, items)
    }
}
