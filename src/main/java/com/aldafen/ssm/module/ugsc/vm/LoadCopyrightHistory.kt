package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryReqBean
import kotlinx.coroutines.flow.catch

/**
 * Suspends until the flow ends; upstream errors are toasted and swallowed, never rethrown.
 */
suspend fun UGSCViewModel.loadCopyrightHistory(
    postId: Int,
    pageIndex: Int,
    pageSize: Int,
    downIf: Boolean,
    callback: (List<CopyrightHistoryItemBean>) -> Unit,
) {
    // Exceptions thrown by the callback happen below catch and still propagate.
    mRepository.copyrightHistory(
        CopyrightHistoryReqBean(
            postId,
            pageIndex,
            pageSize,
            downIf
        )
    ).catch { handleCopyrightHistoryError(it) }
        .collect(CopyrightHistoryCollector(callback))
}
