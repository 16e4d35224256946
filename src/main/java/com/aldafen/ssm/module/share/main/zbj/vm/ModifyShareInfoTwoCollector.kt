/*
 * Passes the ShareFeedBean emitted by the share-info edit request unchanged to the caller's
 * callback.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

private class ModifyShareInfoTwoCollector(private val callback: (ShareFeedBean) -> Unit) :
    FlowCollector<ShareFeedBean> {

    override suspend fun emit(value: ShareFeedBean) {
        callback.invoke(value)
    }
}
