/*
 * Handles the result of a permission request: only when nothing was denied does it post an event
 * to start location and open the location selection screen with its jump extra set to "0".
 */
package com.aldafen.ssm.module.ugsc.publish

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.utils.aRouterJump

/**
 * 定位权限判断
 */
class LocationPermissionCallback(
) : OnPermissionCallback {
    override fun onResult(
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        if (deniedList.isNotEmpty()) {
            return
        }
        // 开启定位
        RxBus.post(StartLocationEvent(true))
        aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "0")
    }
}
