/*
 * Opens the device's app store through AppUtils, using the application context of the bridge's
 * activity.
 */
package com.aldafen.ssm.module.home.webview

import com.aldafen.ssm.base.utils.AppUtils

private class LaunchAppStoreAction(
    private val bridge: JsBridge
) : Function0<Unit> {
    override fun invoke() {
        AppUtils.launchAppStore(bridge.activity.applicationContext)
    }
}
