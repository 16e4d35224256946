/*
 * Calls the activity's toLocation only when the permission result has no denied permissions. If
 * any permission is denied, nothing happens.
 */
package com.aldafen.ssm.module.home.activity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission

class LocationPermissionCallback(private val activity: HomeActivity) : OnPermissionCallback {

    override fun onResult(
        grantedList: List<IPermission>, deniedList: List<IPermission>
    ) {
        if (deniedList.isEmpty()) {
            activity.toLocation()
        }
    }
}
