/*
 * Request body answering one question by id; location defaults to null.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.Location

data class AnswerQuestionReq(
    val questionId: Long,
    val content: String,
    val location: Location? = null
)
