/*
 * Handles a failed share-info edit by posting the error to the view model's ZBJPublishError for
 * observers, then showing its message as a toast.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyShareInfoTwoErrorHandler(private val viewModel: ZBJViewModel) :
    suspend (FlowCollector<ShareFeedBean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ShareFeedBean>, error: Throwable) {
        viewModel.ZBJPublishError.postValue(error)
        toast(error.message ?: "")
    }
}
