/*
 * Forwards the employee list from a response to a flow collector, but only when the response code
 * is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import kotlinx.coroutines.flow.FlowCollector

private suspend fun enterpriseEmployeeEmit(
    it: BaseResponse<ArrayList<EmployeesBane>>,
    emit: FlowCollector<ArrayList<EmployeesBane>?>
) {
    // For any other code nothing is emitted, not even null.
    if (it.code == 200) {
        emit.emit(it.data)
    }
}
