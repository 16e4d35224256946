/*
 * Passes a withdrawal record list response's data to a suspending emit callback, but only when its
 * code is 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse

private suspend fun emitWithdrawApplyDetail(
    t: BaseResponse<ArrayList<WithDrawRecordResponse>>,
    emit: suspend (t: ArrayList<WithDrawRecordResponse>) -> Unit
) {
    if (t.code == 200) {
        emit(t.data)
    }
}
