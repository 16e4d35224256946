/*
 * Attaches the given feed to each non-null OSS config through its postFeed field, then hands that
 * same bean to callback; null emissions are dropped.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherFeedCollector(
    private val feed: PostFeed,
    private val callback: (UGSCOSSConfigBean) -> Unit
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(bean: UGSCOSSConfigBean?) {
        if (bean != null) {
            bean.postFeed = feed
            callback(bean)
        }
    }
}
