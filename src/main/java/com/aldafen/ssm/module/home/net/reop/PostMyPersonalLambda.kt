/*
 * Passes personal-center data from a response to the flow collector only when the code is 200, so
 * other codes leave the collector without a value.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 个人中心数据获取
 */

internal class PostMyPersonalLambda(
        private val response: BaseResponse<MyPersonalCenterBean>,
        private val collector: FlowCollector<MyPersonalCenterBean>
) {
    suspend operator fun invoke() {
        // With code 404, for example, emit is skipped and invoke returns normally.
        if (response.code == 200) collector.emit(response.data)
    }
}
