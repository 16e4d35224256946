/*
 * Logs the resolved holder as text after the showScreen1 prefix, printing null when none was
 * found.
 */
package com.aldafen.ssm.module.ugsc.view.video

import com.aldafen.ssm.base.utils.L

internal object AUIVideoListViewLogShowHolderResolved : (AUIVideoListViewHolder?) -> Unit {
    override fun invoke(holder: AUIVideoListViewHolder?) {
        L.i("showScreen1:$holder")
    }
}
