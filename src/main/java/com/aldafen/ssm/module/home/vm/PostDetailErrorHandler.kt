/*
 * Reports any flow failure to the callback as a null result; neither the collector nor the
 * throwable itself is used.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

import kotlinx.coroutines.flow.FlowCollector

class PostDetailErrorHandler(private val callback: (VideoDetailsBean?) -> Unit) {

    suspend operator fun invoke(it: FlowCollector<VideoDetailsBean>, e: Throwable) {
        callback(null)
    }
}
