/*
 * Posts each query result string into the view model's txFaceResult, where observers receive it on
 * the main thread.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class TxQueryResultCollector(private val viewModel: HomeViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.txFaceResult.postValue(value)
    }
}
