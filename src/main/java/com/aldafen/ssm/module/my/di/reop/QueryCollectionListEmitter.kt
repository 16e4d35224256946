/*
 * Forwards the collection list held by a response to a flow collector. invoke emits response.data
 * as it is, without checking response.code first.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryCollectionListEmitter(
    private val collector:FlowCollector<ArrayList<MyVideoImageCollectionBean>>,
    private val response:BaseResponse<ArrayList<MyVideoImageCollectionBean>>) {
   suspend operator fun invoke() {
        collector.emit(
            response
                .data
        )
    }
}
