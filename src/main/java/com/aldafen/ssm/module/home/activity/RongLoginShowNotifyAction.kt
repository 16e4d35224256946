/*
 * When offline, calls RouterHelper.toMessage. Otherwise it passes a non-null extra to the
 * activity's handlePush, and a null extra does nothing.
 */
package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.common.helper.RouterHelper

private class RongLoginShowNotifyAction(
    val isOffline: Boolean,
    val extra: String?,
    val activity: HomeActivity
) :
    () -> Unit {
    override fun invoke() {
        if (isOffline) {
            RouterHelper.toMessage()
        } else {
            extra?.let {
                activity.handlePush(it)
            }
        }
    }

}
