/*
 * Passes a keep-alive reply's string data into the flow.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 *  code 为 200 时发射返回的数据
 */
suspend fun FlowCollector<String>.emitKeepLive(response: BaseResponse<String>){
    // Any code other than 200 emits nothing at all.
    if (response.code == 200) {
        this.emit(response.data)
    }
}
