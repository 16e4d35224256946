/*
 * A shared, stateless no-argument callback whose invoke does nothing, like InitUploadNoOp.
 */
package com.aldafen.ssm.module.together.publish

object OnAddVideoNoOp: () -> Unit {
    override fun invoke() {
    }
}
