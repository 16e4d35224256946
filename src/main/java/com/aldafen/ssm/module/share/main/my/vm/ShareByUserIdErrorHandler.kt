/*
 * Posts any throwable from the feed-response flow to myShareError, the same LiveData that
 * WorksByUserIdErrorHandler posts to.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedResp
import kotlinx.coroutines.flow.FlowCollector

internal class ShareByUserIdErrorHandler(private val viewModel: MyShareViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ZBJFeedResp?>, throwable: Throwable) {
        viewModel.myShareError.postValue(throwable)
    }
}
