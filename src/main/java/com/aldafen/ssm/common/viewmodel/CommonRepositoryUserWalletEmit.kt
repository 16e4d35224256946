/*
 * Passes wallet data on only when the response code equals 200; any other code returns without
 * emitting and without throwing.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import kotlinx.coroutines.flow.FlowCollector

/** 将成功响应(code == 200)中的钱包数据发给订阅方。 */
internal suspend fun FlowCollector<WalletBeanResponse>.emitWalletIfSuccess(
    resp: BaseResponse<WalletBeanResponse>,
) {
    if (resp.code == 200) {
        emit(resp.data)
    }
}
