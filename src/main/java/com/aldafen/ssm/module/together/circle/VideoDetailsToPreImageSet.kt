/*
 * Turns a post into a preview media set: the video cover, if present, goes first, followed by the
 * post's images in order.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.VideoDetailsBean
import java.util.UUID

object VideoDetailsToPreImageSet : Function1<VideoDetailsBean, PreImageSet> {
  override fun invoke(p1: VideoDetailsBean): PreImageSet {
    // A post without an id gets a random UUID, so each such call produces a different set id.
    val setId = p1.postId?.toString() ?: UUID.randomUUID().toString()
    val medias = arrayListOf<ImageX>()
    p1.video?.let { video ->
      video.image?.let { image ->
        image.type = 1
        // The cover image object is modified in place, so the post's own image carries these video
        // fields afterwards.
        image.videoId = video.videoId
        image.videoUrl = video.videoUrl
        // Scaled by 1000, so a videoTime of 15 becomes 15000; null counts as 0.
        image.videoTime = (video.videoTime ?: 0) * 1000
        medias.add(image)
      }
    }
    p1.images?.let { images -> medias.addAll(images) }
    return PreImageSet(
      setId, medias
    )
  }

}
