/*
 * Handles a share-info detail failure by posting the throwable to the view model's
 * ZBJPublishError.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ZBJViewModel.postShareInfoDetailError(collector: FlowCollector<ShareFeedBean?>, e: Throwable) {
    ZBJPublishError.postValue(e)
}
