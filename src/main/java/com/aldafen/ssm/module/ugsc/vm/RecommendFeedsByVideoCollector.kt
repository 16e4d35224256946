/*
 * Passes video-based feed lists to the callback, replacing a null emission with a new empty
 * ArrayList, so the callback always runs and never receives null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendFeedsByVideoCollector(private val callback: (data: ArrayList<VideoDetailsBean>) -> Unit) :
    FlowCollector<ArrayList<VideoDetailsBean>?> {
    override suspend fun emit(value: ArrayList<VideoDetailsBean>?) {
        if (value == null) {
            callback(ArrayList())
        } else {
            callback(value)
        }
    }
}
