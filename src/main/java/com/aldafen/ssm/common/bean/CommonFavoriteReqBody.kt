/*
 * Request body for favoriting content; companion factories pair a content id with a
 * CommonForwardContentType code and optional extras.
 */
package com.aldafen.ssm.common.bean

/**
 * 收藏 请求body
 */
data class CommonFavoriteReqBody(
    val contentId: Long,
    val contentType: Int,
    val extraInfoMap: Map<String, Any>? = null
) {


    companion object {

        /**
         * Normal goods favorite req body
         */
        fun normalGoods(goodsId: Long): CommonFavoriteReqBody {
            return CommonFavoriteReqBody(goodsId, CommonForwardContentType.NORMAL_GOODS)
        }

        /**
         * Goods activity favorite req body
         *
         */
        fun goodsActivity(goodsId: Long, activityId: Long): CommonFavoriteReqBody {
            // For an activity the activity id is the content id, and the goods id travels in the
            // map under goodsId.
            return CommonFavoriteReqBody(activityId, CommonForwardContentType.GOODS_ACTIVITY,
                mapOf("goodsId" to goodsId))
        }
    }

}
