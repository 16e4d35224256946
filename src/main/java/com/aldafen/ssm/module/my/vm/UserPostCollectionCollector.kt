/*
 * Delivers each collection or label result emitted by a flow to a callback as a single object,
 * with no filtering or conversion.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 FlowCollector，用于处理 Flow 中的数据
 */
class UserPostCollectionCollector(
    private val callback: (OtherVideoImageCollectionLabelBean) -> Unit
) : FlowCollector<OtherVideoImageCollectionLabelBean> {

    /**
     * Runs once for each emission; because the callback is synchronous, the flow waits until it
     * returns.
     */
    override suspend fun emit(value: OtherVideoImageCollectionLabelBean) {
        callback(value)
    }
}
