/*
 * Its suspending invoke is not an operator, takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.home.net.reop

/**
 * 广场页面刷新
 */

internal class PostFeedFlowsLambda {
    suspend fun invoke() {
    }
}
