package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

import kotlinx.coroutines.flow.catch

suspend fun collectShareInfoWork(
    model: ZBJViewModel,
    publishReq: ZBJPublishReq,
    callback: (String, ZBJPublishReq) -> Unit,
    req: ZBJPublishReq
) {
    // Failures go to ShareInfoWorkErrorHandler, so callback runs only for values the flow
    // emits.
    model.mRepository.createShareInfoWork(publishReq)
        .catch(ShareInfoWorkErrorHandler(model))
        .collect(CreateShareInfoWorkCollector(callback, req))
}
