/*
 * Pushes a response's post list, null entries and all, into the collecting flow.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

//我的界面外的合集-中的帖子
class RspRepositoryQueryUserPostFlowOutCollection {
    suspend fun FlowCollector<ArrayList<VideoDetailsBean?>?>.queryUserPostFlowOutCollection(response: BaseResponse<ArrayList<VideoDetailsBean?>?>) {
        // A null list is emitted as null, so collectors must handle it.
        emit(response.data)
    }
}
