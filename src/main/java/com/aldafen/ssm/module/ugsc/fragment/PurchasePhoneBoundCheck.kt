/*
 * Purchase gate that returns true only when SpManager.isBoundPhoneNumber() holds.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager

internal object PurchasePhoneBoundCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return if (SpManager.isBoundPhoneNumber()) {
            true
        } else {
            // Otherwise routes to the bind-phone activity and returns false.
            aRouterJump("/module_login/BindPhoneNumberActivity")
            false
        }
    }
}
