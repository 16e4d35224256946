/*
 * Pairs a total count with a nullable, mutable list of GoodsQuestion entries.
 */
package com.aldafen.ssm.module.goods.net.bean

data class QuestionListResp(
    val totalCount: Int,
    val questionList: MutableList<GoodsQuestion>?
)
