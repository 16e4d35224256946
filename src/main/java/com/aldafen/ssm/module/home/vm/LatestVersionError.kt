/*
 * On a version-check error, the message goes to toastBlack and then the callback receives null, so
 * it is still invoked on failure.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.AppVersionResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AppVersionResponse>.onLatestVersionError(
    e: Throwable,
    callback: (AppVersionResponse?) -> Unit,
) {
    toastBlack(e.message ?: "")
    callback(null)
}
