/*
 * Forwards each emitted string to a two-argument callback, paired with the same ZBJPublishReq
 * given at construction.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoWorkCollector(
    private val callback: (String, ZBJPublishReq) -> Unit,
    private val req: ZBJPublishReq
) : FlowCollector<String> {

    /**
     * The req field never changes, so every emission reuses one request.
     */
    override suspend fun emit(value: String) {
        callback(value, req)
    }

}
