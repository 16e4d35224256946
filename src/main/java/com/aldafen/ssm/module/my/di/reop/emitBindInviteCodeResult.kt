/*
 * Turns a response into a fixed status string: code 200 emits one marker, and every other code
 * emits "-1", so the response data is never passed on.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitBindInviteCodeResult(response: BaseResponse<String>, flowCollector: FlowCollector<String>){
    if (response.code == 200) {
        flowCollector.emit("")
    }else{
        // Any non-200 code, for example 401, lands here.
        flowCollector.emit("-1")
    }
}
