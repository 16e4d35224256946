/*
 * Passes a response's data field straight to the flow collector as the single emitted value,
 * without checking any response code.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SysActivityInfo?>.emitActivityDetail(response: BaseResponseNullable<SysActivityInfo>){
        emit(response.data)
}
