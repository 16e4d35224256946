/*
 * Shows a single notification switch and keeps three things in line with it: a stored preference,
 * the push manager's on/off state and the IM service's quiet hours. The switch starts on only when
 * the preference "is_open_notify" is true and the system notification permission is granted.
 * Turning it on saves the preference, asks for the permission if it is missing, enables push and
 * removes quiet hours. Turning it off disables push and sets quiet hours instead.
 */
package com.aldafen.ssm.module.my.activity

import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.ktx.setOnCheckedChangeDebounced
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.route.IIMKitService
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.databinding.MyNotifySettingsActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.aldafen.ssm.push.SsmPushManager
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.RongIMClient

/**
 * 通知设置
 */
@AndroidEntryPoint
class MyNotifySettingActivity :Hilt_MyNotifySettingActivity<MyNotifySettingsActivityBinding,MyViewModel>(){



    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyNotifySettingsActivityBinding {
        return MyNotifySettingsActivityBinding.inflate(layoutInflater)
    }

    override fun MyNotifySettingsActivityBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }
        // A never-saved preference counts as true, so on first launch the switch state depends
        // only on the permission. If the preference is true but the permission was revoked, the
        // switch shows off.
        ugscEditorCreateInvitationSw.isSelected =  SpUtils.getBoolean("is_open_notify",true) && isOpenNotification()

        ugscEditorCreateInvitationSw.setOnCheckedChangeDebounced{ open->

            SpUtils.put("is_open_notify",open)
            if(open){
                // The permission request is asynchronous, so push and quiet-hours changes below
                // run without waiting for its result.
                openNotification()
                SsmPushManager.turnPush(true)
                // If the service lookup returns null, the safe call skips the quiet-hours change,
                // but push and the preference are still updated.
                val iimkitService = ARouter.getInstance().navigation(IIMKitService::class.java)
                iimkitService?.removeNotificationQuietHours(object :RongIMClient.OperationCallback(){
                    override fun onSuccess() {
                        toastBlack("开启推送通知")
                    }

                    // An IM error is only logged; the user sees the same toast as on success.
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        L.e("errorCode${errorCode?.code}")
                        toastBlack("开启推送通知")
                    }
                })

            }else{
                SsmPushManager.turnPush(false)
                val iimkitService = ARouter.getInstance().navigation(IIMKitService::class.java)
                // Quiet hours start at "00:00:00" with a span of 1439, which is one less than 24 ×
                // 60.
                iimkitService?.setNotificationQuietHours("00:00:00",1439,object :RongIMClient.OperationCallback(){
                    override fun onSuccess() {
                        toastBlack("已关闭推送通知")
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        L.e("errorCode${errorCode?.code}")
                        toastBlack("已关闭推送通知")
                    }
                })

            }
        }

    }

    /**
     * 是否开启通知权限
     */
    private fun isOpenNotification():Boolean{
        // Below API 33 (TIRAMISU) the check uses the notification-service permission; from API 33
        // on it uses the post-notifications runtime permission.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.isGrantedPermission(this, PermissionLists.getNotificationServicePermission())
        } else {
            XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission())
        }
    }

    /**
     * 开启通知权限
     */
    @SuppressLint("InlinedApi")
    private fun openNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (XXPermissions.isGrantedPermission(
                    this,
                    PermissionLists.getNotificationServicePermission()
                )
            ) {
                // When the permission is already granted, no prompt and no toast are shown.
                return
            }
            XXPermissions.with(this)
                .permission(PermissionLists.getNotificationServicePermission())
                .interceptor(PermissionInterceptor())
                .request { _, deniedList ->
                    val allGranted = deniedList.isEmpty()
                    // The toast appears only when nothing was denied; a partial or full denial
                    // ends silently.
                    if (!allGranted) {
                        return@request
                    }
                    toastBlack("已开启推送通知")
                }
        }else{
            if (XXPermissions.isGrantedPermission(
                    this,
                    PermissionLists.getPostNotificationsPermission()
                )
            ) {
                return
            }
            XXPermissions.with(this)
                .permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(PermissionInterceptor())
                .request { _, deniedList ->
                    val allGranted = deniedList.isEmpty()
                    if (!allGranted) {
                        return@request
                    }
                    toastBlack("已开启推送通知")
                }
        }

    }
}
