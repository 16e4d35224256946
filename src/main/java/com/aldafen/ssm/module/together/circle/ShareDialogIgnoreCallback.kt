/*
 * A share-dialog position callback that ignores every position it receives.
 */
package com.aldafen.ssm.module.together.circle

object ShareDialogIgnoreCallback : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
