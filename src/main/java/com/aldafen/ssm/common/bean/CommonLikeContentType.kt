/*
 * Like content codes; these numbers differ from CommonForwardContentType's for the same kinds.
 */
package com.aldafen.ssm.common.bean

/**
 * common 喜欢 类型
 */
object CommonLikeContentType {
    const val GOODS_REVIEW = 1
    const val GOODS_QUESTION_ANSWER = 2
    const val GOODS_ACTIVITY = 3
    const val NORMAL_GOODS = 4
}
