/*
 * Stores each emitted IM token in the view model's imToken, then passes a string built from
 * imToken to L.e.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.L

import kotlinx.coroutines.flow.FlowCollector

internal class ImTokenCollector(private val viewModel: HomeViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.imToken.postValue(value)
        L.e("imToken" + viewModel.imToken)
    }
}
