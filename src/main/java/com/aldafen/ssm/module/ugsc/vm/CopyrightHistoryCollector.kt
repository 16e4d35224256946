package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import kotlinx.coroutines.flow.FlowCollector

internal class CopyrightHistoryCollector(
    private val callback: (List<CopyrightHistoryItemBean>) -> Unit,
) : FlowCollector<List<CopyrightHistoryItemBean>> {
    override suspend fun emit(value: List<CopyrightHistoryItemBean>) {
        // Empty lists are passed on too.
        callback(value)
    }
}
