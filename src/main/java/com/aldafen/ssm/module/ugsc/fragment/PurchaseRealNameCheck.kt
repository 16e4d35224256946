/*
 * Purchase gate returning true when SpManager reports real-name authentication; otherwise it shows
 * RealNameAuthDialog and returns false.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager

internal object PurchaseRealNameCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return if (SpManager.isRealNameAuth()) {
            true
        } else {
            RealNameAuthDialog.show()
            false
        }
    }
}
