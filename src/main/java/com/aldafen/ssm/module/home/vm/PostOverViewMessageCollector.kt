/*
 * Forwards each emitted message overview to the callback unchanged; unlike the feed collectors, it
 * posts nothing to the view model.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.MessageHomeOverBean

import kotlinx.coroutines.flow.FlowCollector

class PostOverViewMessageCollector(private val callback: (MessageHomeOverBean) -> Unit) : FlowCollector<MessageHomeOverBean> {
    override suspend fun emit(value: MessageHomeOverBean) {
        callback(value)
    }
}
