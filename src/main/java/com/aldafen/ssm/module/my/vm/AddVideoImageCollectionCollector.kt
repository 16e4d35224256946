/*
 * Collects Long values from a flow and passes each one unchanged to the caller's callback.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 视频图片收藏成功的处理
 */
class AddVideoImageCollectionCollector(private val callback: (Long) -> Unit) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        callback(value)
    }
}
