/*
 * Hands each non-null fan list to the callback and silently drops null emissions.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

class FansCallbackCollector(private val callback: (FanListBean) -> Unit) :
    FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        value?.let { callback(it) }
    }
}
