/*
 * Attaches the held PostFeed to a fetched OSS config and passes that config to the callback; a
 * null config skips the callback entirely.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherPostFeedCollector(
    private val postFeed: PostFeed,
    private val callback: (UGSCOSSConfigBean) -> Unit
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        value?.let { config ->
            val currentForm = postFeed
            val onSuccess = callback
            // The config object itself is changed before being passed on.
            config.postFeed = currentForm
            onSuccess(config)
        }
    }
}
