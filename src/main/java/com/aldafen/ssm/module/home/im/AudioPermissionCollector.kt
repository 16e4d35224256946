/*
 * Requests the record-audio permission whenever the conversation view model signals that it is
 * needed. The request goes through XXPermissions, with the app's PermissionInterceptor in front of
 * it, and collectAudioPermission drives it from the audioRecordPermission flow.
 */
package com.aldafen.ssm.module.home.im

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import kotlinx.coroutines.flow.FlowCollector

internal class AudioPermissionCollector(private val activity: MyConversationActivity) : FlowCollector<Int> {
    /**
     * The emitted Int is not read, so every emission starts a fresh permission request.
     */
    override suspend fun emit(value: Int) {
        XXPermissions.with(activity)
            .permission(PermissionLists.getRecordAudioPermission())
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    if (deniedList.isEmpty()) {
                        // Permission granted
                    }
                }
            })
    }
}
