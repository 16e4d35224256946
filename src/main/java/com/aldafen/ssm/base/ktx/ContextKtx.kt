/*
 * Shows an alert listing permissions that must be granted by hand. Permission objects are
 * converted to readable names, joined and formatted into a hint string. The positive button
 * dismisses the dialog and then calls onConfirm, while cancel only dismisses.
 */
package com.aldafen.ssm.base.ktx

import android.app.AlertDialog
import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import com.luck.picture.lib.permissions.PermissionNameConvert
import com.aldafen.ssm.base.R

/**
 * 显示权限请求对话框
 */
fun Context.showPermissionDialog(permissions: List<IPermission?>, onConfirm: () -> Unit) {
    val permissionNames = PermissionNameConvert.iPermissionsToNames(this, permissions)
    val mHintSb = resources.getString(
        R.string.common_permission_manual_assign_fail_hint,
        PermissionNameConvert.listToString(this, permissionNames)
    )
    AlertDialog.Builder(this).setTitle(R.string.common_permission_alert).setMessage(mHintSb)
        .setPositiveButton(R.string.common_permission_goto_setting_page) { dialog, _ ->
            dialog.dismiss()
            // onConfirm runs only from the positive button, after dismissal.
            onConfirm()
        }.setNegativeButton(android.R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }.show()
}
