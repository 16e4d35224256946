/*
 * Location permission handler: once every requested permission is granted, it posts a
 * StartLocationEvent and then opens the location picker.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.utils.aRouterJump

/**
 * 位置权限回调处理器
 */
class LocationPermissionCallback : OnPermissionCallback {
    override fun onResult(
        grantedList: List<IPermission>,
        deniedList: List<IPermission>
    ) {
        // Any denial makes it return silently, with no prompt and no navigation.
        if (deniedList.isNotEmpty()) {
            return
        }
        RxBus.post(StartLocationEvent(true))
        aRouterJump("/module_ugsc/LocationSelectActivity", "JUMP_TO_GO_ADDRESS", "0")
    }
}
