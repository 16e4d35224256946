/*
 * Posts a failure while loading a share-info detail to ZBJPublishError, the same LiveData that
 * ShareInfoDetailCollector uses for a null result.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

private class ShareInfoDetailErrorHandler(private val viewModel: ZBJViewModel) :
    suspend (FlowCollector<ShareFeedBean?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ShareFeedBean?>, error: Throwable) {
        viewModel.ZBJPublishError.postValue(error)
    }
}
