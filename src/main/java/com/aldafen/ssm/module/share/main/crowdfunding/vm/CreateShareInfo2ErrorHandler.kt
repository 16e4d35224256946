/*
 * Handles a failed share-creation flow by posting the throwable to ZBJPublishError and showing its
 * message with toastBlack, or "" when the message is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class CreateShareInfo2ErrorHandler(private val model: CrowdfundingViewModel) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, t: Throwable) {
        model.ZBJPublishError.postValue(t)
        toastBlack(t.message ?: "")
    }

}
