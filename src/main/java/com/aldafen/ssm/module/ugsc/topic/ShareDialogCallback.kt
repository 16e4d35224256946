/*
 * Singleton (Int) -> Unit callback that ignores its argument and does nothing.
 */
package com.aldafen.ssm.module.ugsc.topic

private object ShareDialogCallback : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
