/*
 * Holds one answer to a goods question: author, text, like count and state, buyer info and linked
 * goods; every field except id has a default.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.UserSimpleDto

data class GoodsAnswer(
    val id: Long,
    val fromUser: UserSimpleDto? = null,
    val merchantIf: Boolean? = null,
    val content:String="",
    val likes: Long? = null,
    val likeIf: Boolean? = null,
    val city: String? = null,
    val buyInfo: BuyGoodInfo? = null,
    val showDelete: Boolean? = null,
    val createTimeStr:String="",
    val questionId: Long? = null,
    val goodsDetail: SimpleGoodsInfo? = null
)
