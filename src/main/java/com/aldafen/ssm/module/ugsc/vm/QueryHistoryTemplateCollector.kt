/*
 * Passes HistoryContent lists to the callback only when they are non-null and non-empty; a null or
 * empty emission produces no call at all.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.HistoryContent
import kotlinx.coroutines.flow.FlowCollector

internal class QueryHistoryTemplateCollector(private val callback: (data: ArrayList<HistoryContent>) -> Unit) :
    FlowCollector<ArrayList<HistoryContent>?> {
    override suspend fun emit(value: ArrayList<HistoryContent>?) {
        value?.let { if (value.isNotEmpty()) callback(it) }
    }
}
