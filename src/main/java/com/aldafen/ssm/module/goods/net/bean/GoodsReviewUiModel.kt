/*
 * Wraps a review for display, keeping its like state editable and building its media list.
 * mediaList puts the video cover first, then at most five images; toPreImageSet reuses that list
 * so preview order matches the displayed order.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.sync.ISyncItem

data class GoodsReviewUiModel(
    val review: GoodsReview,
    var likeIf: Boolean = review.likeIf,
    var likes: Int = review.likes,
) : ISyncItem {
    val id: Long get() = review.id

    /**
     * Both ids come from the review id, so the same review always maps to the same item.
     */
    override val uniqueId: String get() = id.toString()

    override val stableId: Long get() = id

    companion object {
        private const val MAX_IMAGE_COUNT = 5
    }

    fun mediaList(): List<GoodsReviewMedia> {
        val medias = mutableListOf<GoodsReviewMedia>()
        review.video?.let { medias += GoodsReviewMedia(it.toPreviewImage(), true) }
        // Example: a video plus seven images gives six entries, the cover and then the first five
        // images.
        medias += review.images.orEmpty()
            .take(MAX_IMAGE_COUNT)
            .map { GoodsReviewMedia(it.copy(type = null), false) }
        return medias
    }

    fun toPreImageSet(): PreImageSet {
        return PreImageSet(
            setId = uniqueId,
            imageList = mediaList().map { it.image }.toMutableList()
        )
    }

    /**
     * A blank videoUrl falls back to flvUrl.
     */
    private fun VideoBean.toPreviewImage(): ImageX {
        return ImageX(
            height = image.height,
            name = image.name,
            url = image.url,
            width = image.width,
            type = 1,
            videoId = videoId,
            videoUrl = videoUrl.ifBlank { flvUrl },
            videoTime = videoTime
        )
    }
}
