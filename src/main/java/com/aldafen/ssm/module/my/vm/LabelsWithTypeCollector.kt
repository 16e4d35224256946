/*
 * Forwards each emitted list of LabelSelectItem to the callback as received, so the caller gets
 * the same list instance.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.LabelSelectItem

import kotlinx.coroutines.flow.FlowCollector

class LabelsWithTypeCollector(private val callback: (ArrayList<LabelSelectItem>) -> Unit)
    : FlowCollector<ArrayList<LabelSelectItem>> {
    override suspend fun emit(value: ArrayList<LabelSelectItem>) {
        callback(value)
    }
}
