/*
 * Forwards the post list from a response, unchanged, into the collecting flow; no other part of
 * the response is used.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

//他人发送的视频界面内的合集-中的帖子
class RspRepositoryQueryOtherPostFlowInCollection {
    suspend fun FlowCollector<ArrayList<VideoDetailsBean>?>.queryOtherPostFlowInCollection(response: BaseResponse<ArrayList<VideoDetailsBean>?>) {
        emit(response.data)
    }
}
