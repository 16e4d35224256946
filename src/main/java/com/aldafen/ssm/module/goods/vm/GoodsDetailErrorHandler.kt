/*
 * Two error handlers for goods detail loading, and both pass the exception message, or an empty
 * string, to toastBlack.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun goodsDetailError(collector: FlowCollector<GoodsDetailResp>, e: Throwable) {
    val message = e.message
    toastBlack(message ?: "")
}

internal suspend fun handleGoodsDetailError(e: Throwable) {
    toastBlack(e.message ?: "")
}
