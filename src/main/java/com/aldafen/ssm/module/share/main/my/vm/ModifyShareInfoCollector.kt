/*
 * Adapts a ShareFeedBean flow to a plain callback, invoking it for each emitted value on the
 * collecting coroutine.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

// 把收到的 ShareFeedBean 转交给回调
internal class ModifyShareInfoCollector(
    private val callback: (ShareFeedBean) -> Unit
) : FlowCollector<ShareFeedBean> {
    override suspend fun emit(value: ShareFeedBean) {
        callback(value)
    }
}
