/*
 * Its suspending invoke is not an operator, takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.home.net.reop

/**
 * 概览-信息
 */

internal class PostOverViewMessageLambda {
    suspend fun invoke() {
    }
}
