/*
 * Takes a string response and passes its code and msg, joined into one string, to L.e; nothing is
 * emitted.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BaseResponse

suspend fun UgscRepository.postFeedCreateBlock(it: BaseResponse<String>) {
    val code = it.code
    val msg = it.msg
    L.e("--->code${code} msg:${msg}")
}
