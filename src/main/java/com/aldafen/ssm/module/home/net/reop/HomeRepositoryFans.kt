package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the friends list when [type] is "1", otherwise the fans list, then emits its data.
 */
internal suspend fun HomeRepository.emitFans(
    collector: FlowCollector<FanListBean>,
    type: String,
    pageNum: Int,
    mutuallyFirstIf: Boolean,
){

    // Any type other than "1", including an empty string, loads fans; mutuallyFirstIf is passed
    // only to the friends call.
    val response = if (type != "1") mApi.fans(pageNum) else mApi.friends(pageNum,mutuallyFirstIf)
    // Runs before emit, so whatever it does with the code and message happens before any data
    // reaches the collector.
    responseCodeExceptionHandler(response.code, response.msg) {}
    collector.emit(response.data)
}
