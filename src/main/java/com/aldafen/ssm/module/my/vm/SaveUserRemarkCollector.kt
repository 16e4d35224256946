package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class SaveUserRemarkCollector(
    private val viewModel: MyViewModel,
    private val callback: (Boolean) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // After saving, reload the remark list and report whether that reload produced a value
        var refreshSuccess = false
        // A failed or empty refresh leaves refreshSuccess false, so callback gets false even
        // though the save itself emitted.
        viewModel.commonRepository.refreshUserRemarkList()
            .catch { e ->
                toastBlack(e.message ?: "")
            }
            .collect {
                refreshSuccess = true
            }
        callback(refreshSuccess)
    }
}
