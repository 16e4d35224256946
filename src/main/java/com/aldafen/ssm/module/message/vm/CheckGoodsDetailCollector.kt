/*
 * Adapts a response flow into a callback run once per emitted response.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

class CheckGoodsDetailCollector(private val callback: (Boolean, String) -> Unit) :
    FlowCollector<BaseResponseNullable<Any>> {
    override suspend fun emit(result: BaseResponseNullable<Any>) {
        // Any code but 200, such as 500, reports false.
        callback(result.code == 200, result.msg)
    }
}
