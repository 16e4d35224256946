/*
 * Forwards the list held by a candidate-videos response to a flow collector. invoke emits
 * response.data without first checking response.code.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryCollectionCandidateVideosEmitter(
    private val collector: FlowCollector<ArrayList<VideoDetailsBean>>,
    private val response: BaseResponse<ArrayList<VideoDetailsBean>>) {
   suspend operator fun invoke() {
        collector.emit(
            response.data
        )
    }

}
