/*
 * A no-argument callback whose invoke body does nothing.
 */
package com.aldafen.ssm.module.together.publish

internal object UploadDismissAction : () -> Unit {
    override fun invoke() {
    }
}
