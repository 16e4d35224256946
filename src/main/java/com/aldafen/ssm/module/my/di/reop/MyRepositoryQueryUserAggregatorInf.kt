/*
 * Passes the aggregator entries from a response into the flow without change.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import kotlinx.coroutines.flow.FlowCollector

//他人的视频界面内的聚合(合集，标签，出现在)帖子
class RspRepositoryQueryUserAggregatorInf {
    suspend fun FlowCollector<ArrayList<MyAggregatorInformationBean?>?>.queryUserAggregatorInf(response: BaseResponse<ArrayList<MyAggregatorInformationBean?>?>) {
        // A null data field is emitted as null, and null entries inside the list stay in place.
        emit(response.data)
    }
}
