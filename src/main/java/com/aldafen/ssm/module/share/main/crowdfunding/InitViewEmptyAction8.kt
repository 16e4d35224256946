/*
 * A no-argument callback that does nothing and returns Unit when invoked.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

internal object InitViewEmptyAction8 : Function0<Unit> {
    override fun invoke() {
        /* do nothing! */
    }
}
