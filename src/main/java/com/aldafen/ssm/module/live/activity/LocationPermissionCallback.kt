/*
 * Handles a permission request result, and only when nothing is denied does it post a
 * start-location event and open the location selection screen.
 */
package com.aldafen.ssm.module.live.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.utils.aRouterJump

class LocationPermissionCallback : OnPermissionCallback {
    override fun onResult(grantedList: List<IPermission?>, deniedList: List<IPermission?>) {
        // One denied permission, even with others granted, ends the call here with no event and no
        // navigation.
        if (deniedList.isNotEmpty()){
            return
        }
        RxBus.post(StartLocationEvent(true))
        aRouterJump(
            "/module_ugsc/LocationSelectActivity",
            "JUMP_TO_GO_ADDRESS",
            "0",
        )
    }
}
