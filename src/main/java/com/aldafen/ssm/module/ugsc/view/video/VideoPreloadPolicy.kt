/*
 * Picks which URL, if any, to warm up for a feed item. videoPreloadUrl returns a stream only for
 * ordinary video items, and coverPreloadUrl chooses a cover image by item kind. Both are stateless
 * functions of the bean.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * 列表视频预热/封面预热策略。
 *
 * 核心原则：
 * - 只预热 **真正可播放视频** 的地址
 * - 封面按类型选择封面/头图地址
 */
object VideoPreloadPolicy {

    /**
     * 视频预热用的最终地址。
     *
     * 规则：
     * - 直播不做视频预热
     * - 纯图片 / 图文不做视频预热
     * - 只认真正可播放的视频 URL（videoUrl，其次 flvUrl）
     * - 不把 coverImageUrl 当视频地址来预热
     */
    fun videoPreloadUrl(videoBean: VideoDetailsBean?): String? {
        if (videoBean == null) return null

        if (videoBean.isLiveType()) return null
        if (videoBean.onlyShowPhotoIf) return null
        if (videoBean.isTogetherType()) return null
        if (videoBean.isShareAType() || videoBean.isShareBType()) return null

        val feedFlowType = videoBean.feedFlowType
        // Because && binds tighter than ||, an item counts as an image when feedFlowType equals
        // the IMAGE code or when isImageTxtType() is true.
        val isImage = feedFlowType != null &&
            feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code ||
            videoBean.isImageTxtType()
        if (isImage) return null

        val videoInfo = videoBean.video ?: return null
        // An empty videoUrl falls back to flvUrl; if both are null or empty the result is null.
        return videoInfo.videoUrl?.takeIf { it.isNotEmpty() }
            ?: videoInfo.flvUrl?.takeIf { it.isNotEmpty() }
    }

    /**
     * 封面优先地址。
     *
     * 规则：
     * - 纯图片 / 图文优先 coverImageUrl，其次 videoCoverUrl
     * - 普通视频优先 videoCoverUrl，其次 coverImageUrl
     * - 直播优先 livePhotoUrl，其次 videoCoverUrl
     */
    fun coverPreloadUrl(videoBean: VideoDetailsBean?): String? {
        if (videoBean == null) return null

        val feedFlowType = videoBean.feedFlowType
        val isImage = feedFlowType != null &&
            feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code ||
            videoBean.isImageTxtType()
        if (isImage) {
            // Only a null coverImageUrl falls back here; emptiness is not checked.
            return videoBean.coverImageUrl ?: videoBean.videoCoverUrl()
        }

        if (videoBean.isLiveType()) {
            return videoBean.livePhotoUrl?.takeIf { it.isNotEmpty() }
                ?: videoBean.videoCoverUrl()
        }

        // Items that are neither images nor live, including together and share types, land here.
        return videoBean.videoCoverUrl() ?: videoBean.coverImageUrl
    }
}
