/*
 * Builds one string from the response code and message and passes it to L.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BaseResponse

suspend fun logFeedUpdate(response: BaseResponse<String?>) {
    L.e("--->code${response.code} msg:${response.msg}")
}
