/*
 * Passes every emitted detail bean, null included, straight to the supplied callback on the
 * collecting coroutine.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoDetailCollector(private val callback: (share: ShareFeedBean?) -> Unit) :
    FlowCollector<ShareFeedBean?> {
    override suspend fun emit(value: ShareFeedBean?) {
        callback(value)
    }
}
