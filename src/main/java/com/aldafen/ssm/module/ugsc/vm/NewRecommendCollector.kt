/*
 * Adapts a nullable video-list flow to a plain callback, so the callback always gets a non-null
 * list.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

class NewRecommendCollector(private val callback: (ArrayList<VideoDetailsBean>) -> Unit) : FlowCollector<ArrayList<VideoDetailsBean>?> {


    override suspend fun emit(videoList: ArrayList<VideoDetailsBean>?) {
        // A null emission is replaced by a new empty list.
        videoList?.let { callback(it) } ?: callback(arrayListOf())
    }

}
