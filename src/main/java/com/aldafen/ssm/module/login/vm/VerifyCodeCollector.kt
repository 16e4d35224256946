/*
 * On each emission it shows a fixed success toast first and only then runs the callback, ignoring
 * the emitted string.
 */
package com.aldafen.ssm.module.login.vm

import com.hjq.toast.Toaster

import kotlinx.coroutines.flow.FlowCollector

class VerifyCodeCollector(
    private val callback:()->Unit
) : FlowCollector<String>{
    override suspend fun emit(value: String) {
        Toaster.show("发送成功")
        callback.invoke()
    }
}
