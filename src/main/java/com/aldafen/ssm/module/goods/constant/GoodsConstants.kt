package com.aldafen.ssm.module.goods.constant

/** Intent actions the goods pages fire for the goods detail and chat screens. */
object GoodsConstants {
    const val DETAIL_ACTION = "com.aldafen.ssm.action.GOODS_DETAIL"
    const val CHAT_ACTION = "com.aldafen.ssm.action.CHAT"
}
