/*
 * Permission callback that runs only when no requested permission was denied. It then posts
 * StartLocationEvent(true) on RxBus and opens the location selection screen with a jump flag of
 * "0".
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.utils.aRouterJump

class PermissionLocationCallback internal constructor() : OnPermissionCallback
{
    override fun onResult(grantedList: MutableList<out IPermission>, deniedList: MutableList<out IPermission>) {
        when {
            // One denied permission is enough to skip both steps, even if others were granted.
            deniedList.isNotEmpty() -> return
            else                    -> {
                RxBus.post(StartLocationEvent(true))
                aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "0")
            }
        }
    }
}
