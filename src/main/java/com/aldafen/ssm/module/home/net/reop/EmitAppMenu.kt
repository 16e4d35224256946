/*
 * Logs the calling thread's name, then emits a menu response's data to the flow collector, but
 * only when the response code is 200.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ArrayList<QueryAppMenuResponse?>?>.emitAppMenu(response: BaseResponse<ArrayList<QueryAppMenuResponse?>?>){
    L.i("code queryAppMenu:${Thread.currentThread().name}")
    // Any other code returns early without emitting, so collectors get no value at all for that
    // response rather than a null.
    if (response.code != 200){
        return
    }
    emit(response.data)
}
