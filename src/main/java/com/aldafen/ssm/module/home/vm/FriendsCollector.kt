/*
 * Forwards friend list results to the callback but drops null emissions, so the nullable callback
 * only ever receives non-null values.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean

import kotlinx.coroutines.flow.FlowCollector

internal class FriendsCollector(private val callback: (FanListBean?) -> Unit) : FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        if (value != null){
            callback(value)
        }
    }
}
