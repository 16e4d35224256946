/*
 * Adapts a plain callback into a flow collector that forwards each emitted string straight to it.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 视频图片收藏成功的处理
 */
class AddCollectionVideoImageCollector(private val callback: (String) -> Unit) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
    }
}
