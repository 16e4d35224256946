/*
 * Collects a check-in invite result, always running the callback and then showing a toast only
 * when the result is null.
 */
package com.aldafen.ssm.module.home.vm

import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.FlowCollector

class CheckInInviteCollector(
    private val callback: () -> Unit,
    private val checkIf: Boolean,
) : FlowCollector<String?> {
    override suspend fun emit(it: String?) {
        // Runs for every emission, including non-null ones, before the toast check.
        callback()

        // A null result means the request succeeded
        if (checkIf && it == null) {
            // checkIf picks which of the two toasts appears.
            Toaster.show("打卡成功")
        } else if (!checkIf && it == null) {
            Toaster.show("取消成功")
        }
    }
}
