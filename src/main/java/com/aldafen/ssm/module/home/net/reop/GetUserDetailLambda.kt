/*
 * Its suspending invoke operator takes no arguments and does no work.
 */
package com.aldafen.ssm.module.home.net.reop

/**
 * 获取用户详情
 */

internal class GetUserDetailLambda {
    suspend operator fun invoke() {
    }
}
