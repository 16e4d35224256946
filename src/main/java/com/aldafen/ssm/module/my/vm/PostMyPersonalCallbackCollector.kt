/*
 * Passes each emitted personal-center value, including null, straight to the callback; nothing is
 * posted to a view model or stored.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

internal class PostMyPersonalCallbackCollector(
    private val callback: (MyPersonalCenterBean?) -> Unit
) : FlowCollector<MyPersonalCenterBean?> {
    override suspend fun emit(value: MyPersonalCenterBean?) {
        callback.invoke(value)
    }
}
