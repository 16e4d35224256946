/*
 * Collects the repository's crowdfunding-record flow in viewModelScope and passes each emitted
 * string to the callback through CrowdfundingRecordCollector.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun ZBJViewModel.createCrowdfundingRecordFlow(
    req: CrowdfundingRecordReq,
    callback: (String) -> Unit
) {
    viewModelScope.launch {
        // Only upstream failures reach catch. The error is posted to ZBJPublishError and its
        // message, or an empty string, is toasted. The flow then ends normally.
        mRepository.createCrowdfundingRecord(req)
            .catch { e ->
                ZBJPublishError.postValue(e)
                toastBlack(e.message ?: "")
            }
            .collect(CrowdfundingRecordCollector(callback))
    }
}
