/*
 * Collects strings from a flow and hands each one to the callback, paired with the publish request
 * fixed when the collector was built.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

import kotlinx.coroutines.flow.FlowCollector

class CreateShareInfoWorkCollector(
    private val callback: (String, ZBJPublishReq) -> Unit,
    private val req: ZBJPublishReq
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value, req)
    }

}
