/*
 * Hands a single post's details from a response to the flow collector.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

//关于我的界面 获取帖子详情 视频详情界面数据
class RspRepositoryQueryUserFlowDetail {
    /**
     * Emits exactly one value, which is null when the response carries no data.
     */
    suspend fun FlowCollector<VideoDetailsBean?>.queryUserFlowDetail(response: BaseResponse<VideoDetailsBean?>) {
        emit(response.data)
    }
}
