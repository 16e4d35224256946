/*
 * On invoke, logs the create response's code and message through L.e, and emits or returns nothing
 * else.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BaseResponse

// 创建帖子
internal class PostFeedCreateLambda(private val response: BaseResponse<String>) {
    suspend operator fun invoke() {
        this@PostFeedCreateLambda.response.let {
            L.e("--->code" + it.code + " msg:" + it.msg)
        }
    }
}
