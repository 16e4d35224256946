/*
 * Forwards each emitted FanListBean to onSuccess.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

private class FriendsCollector(private val onSuccess: (FanListBean) -> Unit) : FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        // Null emissions are dropped, so onSuccess only gets non-null values.
        value ?: return
        onSuccess(value)
    }
}
