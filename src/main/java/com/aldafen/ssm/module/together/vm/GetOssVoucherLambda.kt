/*
 * Suspend invoke here takes no input, keeps no state, and performs nothing.
 */
package com.aldafen.ssm.module.together.vm

internal class GetOssVoucherLambda() {

    suspend operator fun invoke() {

    }

}
