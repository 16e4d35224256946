/*
 * Permission callback that, only when no permission was denied, posts StartLocationEvent(true) and
 * then jumps to the LocationSelectActivity route.
 */
package com.aldafen.ssm.module.home.im

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.StartLocationEvent
import com.aldafen.ssm.base.utils.aRouterJump

// OnPermissionCallback 的 onResult 处理器：定位权限申请结果
class LocationPermissionCallback : OnPermissionCallback {
    override fun onResult(grantedList: List<IPermission?>, deniedList: List<IPermission?>) {
        // Any single denial aborts, even if other permissions were granted.
        if (!deniedList.isEmpty()) {
            return
        }
        // The event is posted before the route jump.
        RxBus.post(StartLocationEvent(true))
        aRouterJump("/module_ugsc/LocationSelectActivity")
    }
}
