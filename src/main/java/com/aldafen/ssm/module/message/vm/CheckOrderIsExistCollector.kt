/*
 * Runs the callback only when the order check emits true; false or null shows a toast instead.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

class CheckOrderIsExistCollector(private val callback: () -> Unit) : FlowCollector<Boolean?> {
    override suspend fun emit(result: Boolean?) {
        if (result == true) {
            callback()
        } else {
            toast("订单已失效或不存在")
        }
    }

}
