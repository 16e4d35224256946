/*
 * Posts each emitted TXFaceInfoBean to the view model's txFaceInfo via postValue, so it can run
 * off the main thread.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean

import kotlinx.coroutines.flow.FlowCollector

class PostTXVerifIdCollector(private val viewModel: HomeViewModel) : FlowCollector<TXFaceInfoBean> {
    override suspend fun emit(value: TXFaceInfoBean) {
        viewModel.txFaceInfo.postValue(value)
    }
}
