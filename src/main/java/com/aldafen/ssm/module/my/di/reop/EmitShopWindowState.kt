/*
 * Forwards the data of an already fetched shop window state response to the flow's collector
 * unchanged.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ShopWindowStateBean>.emitShopWindowState(r: BaseResponse<ShopWindowStateBean>) {
    //todo 待完成 验证? 无意义
    emit(r.data)
}
