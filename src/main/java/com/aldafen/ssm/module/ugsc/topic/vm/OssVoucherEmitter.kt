/*
 * Takes each OSS config emitted by a flow, attaches the PostFeed given at construction, and hands
 * the config to the callback. A null config is skipped, so the callback runs only for real
 * configs.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherEmitter(
    private val postFeed: PostFeed,
    private val callback: (UGSCOSSConfigBean) -> Unit
) :
    FlowCollector<UGSCOSSConfigBean?> {

    override suspend fun emit(value: UGSCOSSConfigBean?) {
        value?.let {
            // Attach the feed being uploaded to the received OSS config
            it.postFeed = postFeed
            // The assignment comes first, so the callback always sees postFeed already set.
            callback.invoke(it)
        }
    }
}
