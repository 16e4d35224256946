/*
 * Collects each label selection from the flow, posts it to the view model's randomLabels LiveData,
 * and then runs the callback.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LabelSelectBean
import kotlinx.coroutines.flow.FlowCollector

internal class RandomLabelsCollector(
    private val viewModel: LoginViewModel,
    private val callback: () -> Unit
) : FlowCollector<LabelSelectBean> {
    override suspend fun emit(value: LabelSelectBean) {
        viewModel.randomLabels.postValue(value)
        callback.invoke()
    }
}
