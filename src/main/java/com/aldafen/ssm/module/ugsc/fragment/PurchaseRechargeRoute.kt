/*
 * Opens the recharge activity route each time it is invoked.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.base.utils.aRouterJump

internal object PurchaseRechargeRoute : () -> Unit {

    override fun invoke() {
        aRouterJump("/module_my/RechargeActivity")
    }
}
