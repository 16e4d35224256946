package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

private class PostDetailCollector(private val model: TogetherViewModel) : FlowCollector<VideoDetailsBean> {
    /**
     * Each emission replaces the current detail; the last value wins.
     */
    override suspend fun emit(value: VideoDetailsBean) { model._postDetail.value = value }
}
