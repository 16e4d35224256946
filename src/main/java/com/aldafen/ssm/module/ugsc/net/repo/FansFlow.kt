/*
 * Builds a cold flow that requests nothing until it is collected. On collection it fetches one
 * page of fans or friends, passes the response code to the shared handler, then emits the page
 * data.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun UgscRepository.fansFlow(type: String, pageNum: Int): Flow<FanListBean> = flow {
    // Only "1" loads friends; every other type value loads fans.
    if (type != "1") {
        val result = mApi.fans(pageNum, true)
        responseCodeExceptionHandler(result.code, result.msg) {
        }
        emit(result.data)
    } else {
        val result = mApi.friends(pageNum)
        responseCodeExceptionHandler(result.code, result.msg) {
        }
        emit(result.data)
    }
}
