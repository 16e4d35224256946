/*
 * For each emitted value, shows a fixed success toast and then runs the callback, without reading
 * the value itself.
 */
package com.aldafen.ssm.module.login.vm

import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.FlowCollector

internal class SendMsgCodeCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toaster.show("发送成功")
        callback.invoke()
    }
}
