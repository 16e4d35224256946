package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.manage.SpManager

/**
 * Checks whether the user has bound a phone number and opens the bind phone screen if not.
 */
internal object BindPhoneCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return if (SpManager.isBoundPhoneNumber()) {
            true
        } else {
            // Navigation is requested before returning false; the result does not wait for
            // binding.
            aRouterJump("/module_login/BindPhoneNumberActivity")
            false
        }
    }
}
