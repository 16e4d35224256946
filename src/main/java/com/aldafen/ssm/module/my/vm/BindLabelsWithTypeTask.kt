/*
 * Wraps the selected labels in one BindLabelRequst, sends it to the repository and reports the
 * result through one callback: 200 for each emission, or null after a toasted error.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.BindLabelRequst
import com.aldafen.ssm.common.bean.LabelSelectItem
import kotlinx.coroutines.flow.catch

class BindLabelsWithTypeTask(
    private val labelList: ArrayList<LabelSelectItem>,
    private val viewModel: MyViewModel,
    private val callback: (Int?) -> Unit
) {
    /**
     * Suspends until the repository flow completes or fails.
     */
    suspend fun execute() {
        val requst = BindLabelRequst(labelList)
        // catch sits before collect, so it handles only upstream failures, and an exception thrown
        // by the callback during collect goes to the caller.
        viewModel.mRepository.bindLabelsWithType(requst)
            .catch { e -> BindLabelsErrorHandler(callback).invoke(this, e) }
            .collect(BindLabelsCollector(callback))
    }
}
