/*
 * Its suspending invoke operator takes no arguments and does no work.
 */
package com.aldafen.ssm.module.home.net.reop

/**
 * 腾讯令牌异步回调处理
 */

internal class GetTxVodSignLambda {
    suspend operator fun invoke() {
    }
}
