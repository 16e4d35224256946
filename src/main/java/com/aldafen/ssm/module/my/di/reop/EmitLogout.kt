/*
 * Emits the string data of a response only on code 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitLogout(it: BaseResponse<String>, emit: FlowCollector<String>){
        // Other codes emit nothing.
        if (it.code == 200) {
            emit.emit(it.data)
        }
    }
