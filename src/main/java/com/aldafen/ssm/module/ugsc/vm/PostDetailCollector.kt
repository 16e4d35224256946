/*
 * Forwards each VideoDetailsBean from a non-nullable flow directly to the callback, so values
 * always arrive non-null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailCollector(private val callback: (VideoDetailsBean) -> Unit) :
    FlowCollector<VideoDetailsBean> {
    override suspend fun emit(value: VideoDetailsBean) {
        callback(value)
    }
}
