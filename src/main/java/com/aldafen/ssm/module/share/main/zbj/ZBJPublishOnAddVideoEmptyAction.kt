/*
 * No-op action for places that require a zero-argument callback but need no work.
 */
package com.aldafen.ssm.module.share.main.zbj

internal object ZBJPublishOnAddVideoEmptyAction : () -> Unit {
    override fun invoke() {}
}
