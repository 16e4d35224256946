/*
 * Emits a login response's data into the collector without checking the response code; the
 * collector's element type is nullable.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector comes before the response here, the reverse of the accountChange parameter order.
 */
suspend fun loginDevice(collector: FlowCollector<LoginSuccessfulBean?>, it: BaseResponse<LoginSuccessfulBean>) {
    collector.emit(it.data)
}
