/*
 * Emits the data of a nullable-typed response only when its code is 200; any other code emits
 * nothing.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponseNullable
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitBindSocialResult(response: BaseResponseNullable<Any>, flowCollector: FlowCollector<Any>) {
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
