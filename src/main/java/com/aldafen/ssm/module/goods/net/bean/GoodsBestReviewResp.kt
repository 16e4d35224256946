/*
 * Carries one goods review from the network: text, score, reviewer, SKU and a review count.
 */
package com.aldafen.ssm.module.goods.net.bean

data class GoodsBestReviewResp(
    val count: Int,
    val city: String?,
    val content: String,
    val fromUser: ReviewFromUser,
    val publishTime: String,
    val score: Int,
    val skuName: String,
)
