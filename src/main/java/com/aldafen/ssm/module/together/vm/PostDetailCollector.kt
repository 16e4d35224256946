/*
 * Forwards each emitted VideoDetailsBean, null included, unchanged to the callback, which must
 * itself handle null.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

import kotlinx.coroutines.flow.FlowCollector

private class PostDetailCollector(
    private val callback: (VideoDetailsBean?) -> Unit
) : FlowCollector<VideoDetailsBean?> {

    override suspend fun emit(value: VideoDetailsBean?) {
        callback(value)
    }
}
