/*
 * A file-private, stateless callback that ignores every call made to it.
 */
package com.aldafen.ssm.module.ugsc.picture

private object WantRewardAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
