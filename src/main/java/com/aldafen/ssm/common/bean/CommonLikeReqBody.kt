/*
 * Request body for liking content; companion factories map goods or goods activities to
 * CommonLikeContentType codes rather than the favorite codes.
 */
package com.aldafen.ssm.common.bean

/**
 * common喜欢 请求body
 */
data class CommonLikeReqBody(
    val contentId: Long,
    val contentType: Int,
    val extraInfoMap: Map<String, Any>? = null
) {

    companion object {

        /**
         * common喜欢 请求body-商品
         */
        fun normalGoods(goodsId: Long): CommonLikeReqBody {
            return CommonLikeReqBody(goodsId, CommonLikeContentType.NORMAL_GOODS)
        }

        /**
         * common喜欢 请求body-商品活动
         *
         */
        fun goodsActivity(goodsId: Long, activityId: Long): CommonLikeReqBody {
            // Activity likes use the activity id as content id and pass goodsId in extras.
            return CommonLikeReqBody(activityId, CommonLikeContentType.GOODS_ACTIVITY,
                mapOf("goodsId" to goodsId))
        }
    }

}
