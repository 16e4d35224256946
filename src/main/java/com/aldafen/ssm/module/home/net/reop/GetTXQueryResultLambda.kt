/*
 * Its suspending invoke operator takes no arguments and does no work.
 */
package com.aldafen.ssm.module.home.net.reop

/**
 * 查询任务结果
 */

internal class GetTXQueryResultLambda {
    suspend operator fun invoke() {
    }
}
