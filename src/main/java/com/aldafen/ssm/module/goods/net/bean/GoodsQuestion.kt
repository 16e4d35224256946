/*
 * Holds one product question with its asker, text, answer count, time, optional answer list and
 * the product it belongs to.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.UserSimpleDto

data class GoodsQuestion(
    val id: Long,
    val fromUser: UserSimpleDto? = null,
    val content: String = "",
    // 回答数量
    val answerCount: Int = 0,
    // 提问时间
    val createTimeStr: String = "",
    // 是否进详情显示删除按钮
    val showDelete: Boolean? = null,
    val answerList: List<GoodsAnswer>? = null,
    val goodsDetail: SimpleGoodsInfo? = null,
)
