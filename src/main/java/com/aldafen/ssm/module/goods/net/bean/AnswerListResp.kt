/*
 * Question with its answer list; every field may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class AnswerListResp(
    val question: GoodsQuestion?,
    val answerList: List<GoodsAnswer>?,

    val canAnswer: Boolean?
)
