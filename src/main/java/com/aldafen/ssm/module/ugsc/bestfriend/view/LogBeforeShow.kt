/*
 * Stateless action with no other effect than logging a fixed marker through L.i.
 */
package com.aldafen.ssm.module.ugsc.bestfriend.view

import com.aldafen.ssm.base.utils.L

/** 仅记日志 */
internal object LogBeforeShow : () -> Unit {
    override fun invoke() {
        L.i("showScreen1")
    }
}
