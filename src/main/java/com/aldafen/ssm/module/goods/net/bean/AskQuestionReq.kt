package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.Location

/**
 * @param goodsId 商品ID
 *
 * @param content 问题内容
 *
 * @param location 位置信息
 */
data class AskQuestionReq(
    val goodsId: Int,
    val content: String,
    val location: Location? = null,
)
