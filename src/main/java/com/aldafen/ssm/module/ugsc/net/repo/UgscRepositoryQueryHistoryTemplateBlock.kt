/*
 * Emits a history-content response's data to the given collector, but only when the response code
 * is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.HistoryContent
import kotlinx.coroutines.flow.FlowCollector

suspend fun UgscRepository.queryHistoryTemplateBlock(
    it: BaseResponse<ArrayList<HistoryContent>>,
    flowScope: FlowCollector<ArrayList<HistoryContent>>
) {
    val code = it.code
    // For any other code, such as 500, nothing is emitted for this response.
    if (code == 200) {
        flowScope.emit(it.data)
    }

}
