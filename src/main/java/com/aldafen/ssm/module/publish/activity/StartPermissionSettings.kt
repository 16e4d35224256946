/*
 * When invoked, asks XXPermissions to open the permission settings screen for the permissions in
 * doNotAskList.
 */
package com.aldafen.ssm.module.publish.activity

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission

class StartPermissionSettings(private val activity: PublishActivity, private val doNotAskList: List<IPermission>) : Function0<Unit> {

  override fun invoke() {
    XXPermissions.startPermissionActivity(activity, doNotAskList)
  }

}
