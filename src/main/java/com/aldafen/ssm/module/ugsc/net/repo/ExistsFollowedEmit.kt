/*
 * Emits a response's boolean data to the collector only when the code is 200; otherwise it emits
 * nothing.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun existsFollowedEmit(it: BaseResponse<Boolean>, emit: FlowCollector<Boolean?>) {
    if (it.code == 200) {
        //获取当前用户是否被关注接口
        emit.emit(it.data)
    }
}
