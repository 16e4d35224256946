/*
 * Converts the shared Content bean into the VideoDetailsBean used by the feed. Top-level fields
 * are passed across as they are, while a new Video is built from the eight nested video fields.
 * The list helper maps each element in order into a mutable ArrayList.
 */
package com.aldafen.ssm.module.ugsc.feed

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Video

import java.util.ArrayList

// Content（公共数据 Bean）转 VideoDetailsBean（Feed 视图专用层）

fun Content.toVideoDetailsBean(): VideoDetailsBean {
  return VideoDetailsBean(
    postId = postId,
    content = content,
    counter = counter,
    creator = creator,
    type = type,
    title = title,
    publishTime = publishTime,
    video = Video(
      url1 = video.url1, url2 = video.url2, videoId = video.videoId,
      imageUrl = video.imageUrl, url = video.url, image = video.image,
      videoUrl = video.videoUrl, coverUrl = video.coverUrl
    )
  )
}

fun List<Content>.toVideoBeanList(): ArrayList<VideoDetailsBean> {
  return map { it.toVideoDetailsBean() }.toCollection(ArrayList())
}
