/*
 * Hands a string response's data to emit, but only when its code is 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse

private suspend fun emitWithdrawApply(
    t: BaseResponse<String>,
    emit: suspend (t: String) -> Unit
) {
    if (t.code == 200) {
        emit(t.data)
    }
}
