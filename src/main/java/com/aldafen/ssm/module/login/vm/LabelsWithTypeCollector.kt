/*
 * Passes each non-null label list to the callback; a null emission is skipped, while an empty list
 * still triggers a call.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LabelSelectItem

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class LabelsWithTypeCollector(
    private val callback:(list:ArrayList<LabelSelectItem>)->Unit
) : FlowCollector<ArrayList<LabelSelectItem>?>{
    override suspend fun emit(value: ArrayList<LabelSelectItem>?) {
        value?.let { callback.invoke(it) }
    }
}
