/*
 * Stateless singleton that writes a fixed info log line when invoked.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.base.utils.L

internal object AUIVideoListViewLogBeforeShow : () -> Unit {
    override fun invoke() {
        L.i("showScreen1")
    }
}
