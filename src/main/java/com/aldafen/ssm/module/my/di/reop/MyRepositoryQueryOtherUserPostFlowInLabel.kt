/*
 * Emits the post list carried by a response into the flow as is.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

//他人的视频界面内的标签-中的帖子
class RspRepositoryQueryOtherUserPostFlowInLabel {
    /**
     * As a member extension, this needs both an instance of this class and a FlowCollector as
     * receivers.
     */
    suspend fun FlowCollector<ArrayList<VideoDetailsBean>?>.queryOtherUserPostFlowInLabel(response: BaseResponse<ArrayList<VideoDetailsBean>?>) {
        emit(response.data)
    }
}
