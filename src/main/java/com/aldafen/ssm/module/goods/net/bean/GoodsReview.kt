/*
 * Holds one product review: reviewer, time, city, text, optional images and video, score, chosen
 * SKU and like state.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

data class GoodsReview(
    val id: Long,
    val fromUser: ReviewFromUser,
    val publishTime: String,
    val city: String?,
    val content: String,
    val images: List<ImageX>?,
    val video: VideoBean?,
    val score: Int,
    val skuName: String,
    val likeIf: Boolean,
    val likes: Int,
)
