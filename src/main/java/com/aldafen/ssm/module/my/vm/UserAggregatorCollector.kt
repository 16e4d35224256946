/*
 * Passes each aggregator information list emitted by a flow to a callback, keeping the same list
 * instance and its ArrayList type.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 FlowCollector，用于处理 Flow 中的数据
 */
class UserAggregatorCollector(
    private val callback: (ArrayList<MyAggregatorInformationBean>) -> Unit
) : FlowCollector<ArrayList<MyAggregatorInformationBean>> {

    /**
     * The callback runs inline on the collecting coroutine, so slow work here delays the flow.
     */
    override suspend fun emit(value: ArrayList<MyAggregatorInformationBean>) {
        callback(value)
    }
}
