/*
 * Forwards the collection-or-label bean from a response to the flow.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import kotlinx.coroutines.flow.FlowCollector

//他人的视频界面内的合集或标签
class RspRepositoryQueryUserPostCollectionOrLabel {
    /**
     * It runs only inside a flow builder where this class is also in scope, since it extends
     * FlowCollector.
     */
    suspend fun FlowCollector<OtherVideoImageCollectionLabelBean?>.queryUserPostCollectionOrLabel(response: BaseResponse<OtherVideoImageCollectionLabelBean?>) {
        emit(response.data)
    }
}
