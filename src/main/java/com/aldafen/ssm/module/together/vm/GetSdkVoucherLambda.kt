/*
 * Suspend invoke operator with an empty body; the class keeps no state.
 */
package com.aldafen.ssm.module.together.vm

internal class GetSdkVoucherLambda() {

    suspend operator fun invoke() {

    }

}
