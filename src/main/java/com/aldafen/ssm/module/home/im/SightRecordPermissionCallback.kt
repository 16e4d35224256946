/*
 * Starts sight recording on the activity once a permission request finishes with no denials.
 */
package com.aldafen.ssm.module.home.im

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission

// OnPermissionCallback 的 onResult 处理器：小视频拍摄权限申请结果
class SightRecordPermissionCallback(private val activity: MyConversationActivity) : OnPermissionCallback {
    override fun onResult(grantedList: List<IPermission?>, deniedList: List<IPermission?>) {
        // One denied permission is enough to skip recording, whatever was granted.
        if (!deniedList.isEmpty()) {
            return
        }
        activity.startSightRecord()
    }
}
