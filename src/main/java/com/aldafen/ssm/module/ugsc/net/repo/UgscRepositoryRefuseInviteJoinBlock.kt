/*
 * Emits a string response's data to the collector only when its code is exactly 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun UgscRepository.refuseInviteJoinBlock(
    it: BaseResponse<String>,
    flowScope: FlowCollector<String>
) {
    val code = it.code
    // Codes other than 200 emit nothing.
    if (code == 200) {
        flowScope.emit(it.data)
    }
}
