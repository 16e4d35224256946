/*
 * A shared, stateless no-argument callback whose invoke does nothing.
 */
package com.aldafen.ssm.module.together.publish

object InitUploadNoOp: () -> Unit {
    override fun invoke() {
    }
}
