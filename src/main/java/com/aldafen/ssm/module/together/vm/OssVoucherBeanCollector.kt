/*
 * Collects OSS config emissions and binds each non-null config to the post before passing it on;
 * null emissions are dropped.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.flow.FlowCollector

// 收到配置后绑定帖子并回调
internal class OssVoucherBeanCollector(
    private val feed: PostFeed,
    private val callback: (UGSCOSSConfigBean) -> Unit
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        value?.let {
            // This is set before the callback runs, so the receiver already sees the bound post.
            it.postFeed = feed
            callback(it)
        }
    }
}
