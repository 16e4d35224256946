/*
 * Collects the repository's share-info flow in viewModelScope and hands each emitted string to the
 * callback through ShareInfoCollector.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun ZBJViewModel.createShareInfoFlow(
    req: ZBJPublishReq,
    callback: (String) -> Unit
) {
    viewModelScope.launch {
        // Upstream errors are posted to ZBJPublishError and toasted. An exception thrown inside
        // the callback is not caught by this catch.
        mRepository.createShareInfo(req)
            .catch { e ->
                ZBJPublishError.postValue(e)
                toastBlack(e.message ?: "")
            }
            .collect(ShareInfoCollector(callback))
    }
}
