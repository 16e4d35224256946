/*
 * Error handler for the employee-list flow; it emits nothing and passes the exception message, or
 * an empty string when null, to toastBlack.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import kotlinx.coroutines.flow.FlowCollector

internal class EnterpriseEmployeeErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<EmployeesBane>>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
