/*
 * Emits only the response's data, which may be null, into the given flow collector.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun MyRepository.deleteVideoImageCollectionEmit(collector: FlowCollector<String?>, response: BaseResponse<String>) {
    collector.emit(response.data)
}
