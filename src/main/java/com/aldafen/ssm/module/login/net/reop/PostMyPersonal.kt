/*
 * Emits a personal-center response's data to a collector whose element type is nullable, but only
 * when the code is 200.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun postMyPersonal(it: BaseResponse<MyPersonalCenterBean>, collector: FlowCollector<MyPersonalCenterBean?>) {
    // Any other code leaves the collector without a value.
    if (it.code == 200) {
        collector.emit(it.data)
    }
}
