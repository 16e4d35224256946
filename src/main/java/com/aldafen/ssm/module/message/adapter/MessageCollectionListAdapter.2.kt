package com.aldafen.ssm.module.message.adapter

import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.module.message.R

/**
 * Question and answer pushes share the goods-question layout; every other type uses the generic
 * item.
 */
private fun layoutResIdFor(type: String): Int {
    return when (type) {
        PushMessageEnum.MsgReceivedQuestion.code, PushMessageEnum.MsgReceivedAnswer.code ->
            R.layout.message_collection_item_goods_question
        else -> R.layout.message_collection_item
    }
}
