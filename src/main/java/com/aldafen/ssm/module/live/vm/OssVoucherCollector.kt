/*
 * Attaches the given feed to each emitted OSS config and hands the config to the callback.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

class OssVoucherCollector<T>(
    private val feed: PostFeed,
    private val callback: (UGSCOSSConfigBean) -> Unit
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        // The feed is written onto the emitted bean itself; a null config skips both this step and
        // the callback.
        value?.postFeed = feed
        value?.let { callback(it) }
    }

}
