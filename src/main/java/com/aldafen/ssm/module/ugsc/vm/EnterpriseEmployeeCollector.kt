/*
 * Flow collector that hands each emitted list of EmployeesBane straight to the callback, so the
 * caller gets the same ArrayList instance.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane
import kotlinx.coroutines.flow.FlowCollector

internal class EnterpriseEmployeeCollector(val callback: (ArrayList<EmployeesBane>) -> Unit) : FlowCollector<ArrayList<EmployeesBane>> {
    override suspend fun emit(value: ArrayList<EmployeesBane>) {
        callback(value)
    }

}
