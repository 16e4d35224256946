/*
 * Turns each response into a pass/fail callback: it passes only when the code is 200, and the
 * message goes along either way.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

internal class CheckGoodsDetailCollector(
    private val callback: (Boolean, String) -> Unit
) : FlowCollector<BaseResponseNullable<Any?>> {
    override suspend fun emit(value: BaseResponseNullable<Any?>) {
        val code = value.code
        val msg = value.msg
        callback(code == 200, msg)
    }
}
