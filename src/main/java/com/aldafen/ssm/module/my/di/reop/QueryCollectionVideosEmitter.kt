/*
 * Forwards the related-videos payload held by a response to a flow collector. invoke emits
 * response.data as it is, without checking response.code first.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import kotlinx.coroutines.flow.FlowCollector

internal class QueryCollectionVideosEmitter(
    private val collector:FlowCollector<CollectionRelatedVideosResp>,
    private val response:BaseResponse<CollectionRelatedVideosResp>) {

   suspend operator fun invoke() {
        collector.emit(
            response
                .data
        )
    }

}
