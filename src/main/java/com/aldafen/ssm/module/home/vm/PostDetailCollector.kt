/*
 * Adapts a flow of video details to a plain callback, passing each emitted value straight through
 * without changing it.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

import kotlinx.coroutines.flow.FlowCollector

class PostDetailCollector(private val callback: (VideoDetailsBean) -> Unit) :
    FlowCollector<VideoDetailsBean> {

    override suspend fun emit(it: VideoDetailsBean) {
        callback(it)
    }
}
