/*
 * Forwards each loaded ShareFeedBean detail unchanged to the caller's callback, without touching
 * the view model's LiveData.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

private class ShareInfoDetailCallbackCollector(private val callback: (ShareFeedBean) -> Unit) :
    FlowCollector<ShareFeedBean> {

    override suspend fun emit(value: ShareFeedBean) {
        callback.invoke(value)
    }
}
