/*
 * Posts each quick action list to the view model's quickActionList, then passes the same list to
 * the optional callback, which is skipped when null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.bean.QuickActionList
import kotlinx.coroutines.flow.FlowCollector

internal class QuickActionListCollector(private val viewModel: MyViewModel, private val callback: ((QuickActionList) -> Unit)?) : FlowCollector<QuickActionList> {
    override suspend fun emit(value: QuickActionList) {
        viewModel.quickActionList.postValue(value)
        callback?.invoke(value)
    }
}
