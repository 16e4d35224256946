/*
 * Passes a string response's data to the collector only when its code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun exChangeEmit(it: BaseResponse<String>, emit: FlowCollector<String?>) {
    // Other codes emit nothing.
    if (it.code == 200) {
        //兑换成功
        emit.emit(it.data)
    }
}
