/*
 * Its suspending invoke is not an operator, takes no arguments and does nothing.
 */
package com.aldafen.ssm.module.home.net.reop

internal class PostFollowfeedsLambda {
    suspend fun invoke() {
    }
}
