/*
 * Forwards each string the flow emits into the view model's twoElement holder via postValue.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 二元素验证收集器
 */
internal class PostTwoElementCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.twoElement.postValue("$value")
    }
}
