/*
 * Flow collector of nullable FanListBean values that forwards only present values to the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

internal class FansCollector(val callback: (FanListBean) -> Unit) : FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        // Null emissions are skipped, so the callback never receives null.
        value?.let {
            callback(value)
        }
    }

}
