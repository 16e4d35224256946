/*
 * Emits a response's post list, whose entries may be null, straight into the flow.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

//我的界面内的合集-中的帖子
class RspRepositoryQueryUserPostFlowInCollection {
    suspend fun FlowCollector<ArrayList<VideoDetailsBean?>?>.queryUserPostFlowInCollection(response: BaseResponse<ArrayList<VideoDetailsBean?>?>) {
        // Fields of the response other than data are dropped.
        emit(response.data)
    }
}
