/*
 * Forwards each nullable PayAllSuccessBean emitted by a flow to the callback, one call per
 * emission.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.PayAllSuccessBean
import kotlinx.coroutines.flow.FlowCollector

private class AllPayedMemberCallbackCollector(private val callback: ((PayAllSuccessBean?) -> Unit)) :
    FlowCollector<PayAllSuccessBean?> {

    override suspend fun emit(value: PayAllSuccessBean?) {
        // let returns Unit for a non-null value, so the elvis branch runs only when value is null;
        // either way the callback receives value itself.
        value?.let {
            callback.invoke(it)
        } ?: callback.invoke(null)
    }
}
