/*
 * Builds like or collect requests for a target; both companion factories fix targetType to 1 for
 * goods and differ only in type, 0 for like and 1 for collect.
 */
package com.aldafen.ssm.module.goods.net.bean

data class LikeOrCollectReq(
    val type: Int, // 类型 0:点赞 1:收藏
    val targetId: Int,
    val targetType: Int, // 目标类型 1:商品
) {
    companion object {
        // 创建商品点赞请求
        fun createGoodsLikeReq(targetId: Int): LikeOrCollectReq {
            return LikeOrCollectReq(
                type = 0, // 点赞
                targetId = targetId,
                targetType = 1 // 商品
            )
        }

        // 创建商品收藏请求
        fun createGoodsCollectReq(targetId: Int): LikeOrCollectReq {
            return LikeOrCollectReq(
                type = 1, // 收藏
                targetId = targetId,
                targetType = 1 // 商品
            )
        }
    }
}
