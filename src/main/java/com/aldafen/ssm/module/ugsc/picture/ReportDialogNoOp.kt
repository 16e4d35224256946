/*
 * A single shared two-int callback that ignores both arguments and does nothing.
 */
package com.aldafen.ssm.module.ugsc.picture

internal object ReportDialogNoOp : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
    }
}
