/*
 * Publishes each TXFaceInfoBean emitted by a flow into the view model's txCheckFaceInfo, where
 * observers of that field receive it.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import kotlinx.coroutines.flow.FlowCollector

private class CheckTXVerifIDCollector(private val model: HomeViewModel) :
    FlowCollector<TXFaceInfoBean> {
    override suspend fun emit(value: TXFaceInfoBean) {
        // postValue may be called from a background coroutine; rapid successive posts can reach
        // observers only as the latest value.
        model.txCheckFaceInfo.postValue(value)
    }
}
