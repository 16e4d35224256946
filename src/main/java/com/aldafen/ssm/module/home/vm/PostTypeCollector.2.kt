package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.PostTypeResponse

import kotlinx.coroutines.flow.FlowCollector

class PostTypeCollector(private val callback: (PostTypeResponse) -> Unit) : FlowCollector<PostTypeResponse?> {
    override suspend fun emit(value: PostTypeResponse?) {
        // Null responses are dropped, so the callback only ever sees non-null values.
        value?.let { callback(it) }
    }
}
