/*
 * Models goods detail data from the network, covering the merchant, pictures, SKUs, interaction
 * counters and an optional activity, plus the merchant's IM contact account. The formatted price
 * string is derived from the mutable price, and isEnableConfirm decides from the activity's type
 * and state whether to return true.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.utils.formatPrice

data class GoodsDetailResp(
    val userId: Int,
    val name: String,
    var price: Double = 0.00,
    val goodsId:Int,
    val detail: String?,
    val onlineStatusIf: Boolean,
    val deliveryTimeTxt: String = "",
    val returnPolicyTxt: String = "",
    val shippingTxt: String = "",
    val merchantsName: String,
    val merchantsLogo: ImageBean,
    val merchantsId: String,
    val mainPicList: List<ImageBean>,
    val goodsSkuDTOList: List<GoodsSkuBean>,
    val activityDetailDto: ActivityDetailBean?,
    var forwards: Int,
    var likes: Int,
    var comments: Int,
    var favorites: Int,
    var likeIf: Boolean,
    var favoriteIf: Boolean,
    val ruleRefundDesc: String? = null,
    val ruleDeliveryDesc: String? = null,
    val loadUrl: String? = null,
    val commentIf: Boolean = false,
    val contactIm: GoodsContactIm? = null,
    val deliverType: Int = 0
) {
    /**
     * Recomputed on every read, so any change to price shows up at once.
     */
    val priceStr get() = price.formatPrice()
    fun isEnableConfirm(): Boolean {
        // A null activity returns true before any type is read.
        activityDetailDto ?: return true
        // Types 0 and 1 also require that the activity is not out of inventory, type 2 skips that
        // check, and an unknown type yields true.
        return when (activityDetailDto.type) {
            0 -> activityDetailDto.spikesDetail.isIng() && !activityDetailDto.isNotInventory()
            1 -> activityDetailDto.timedDetail.isIng() && !activityDetailDto.isNotInventory()
            2 -> activityDetailDto.dutchDetail.isIng()
            3 -> activityDetailDto.auctionDetail.isAuctioning()
            else -> true
        }
    }
}

/** IM account of the merchant's customer service. */
data class GoodsContactIm(
    val imNum: String? = null,
    val imToken: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null
)
