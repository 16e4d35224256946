/*
 * Handles a failed apply flow by posting the throwable to ZBJPublishError and then toasting its
 * message, or "" when the message is null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.base.utils.toast
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyErrorHandler(private val model: CrowdfundingViewModel) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, t: Throwable) {
        model.ZBJPublishError.postValue(t)
        toast(t.message ?: "")
    }

}
