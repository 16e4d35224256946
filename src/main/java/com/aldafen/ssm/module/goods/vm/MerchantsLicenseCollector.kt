/*
 * Re-emits each merchants license into the view model's _merchantsLicense, suspending until that
 * emit completes before taking the next value.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.MerchantsLicense

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantsLicenseCollector(
    val viewModel: GoodsViewModel
) : FlowCollector<MerchantsLicense> {
    override suspend fun emit(value: MerchantsLicense) {
        viewModel._merchantsLicense.emit(value)
    }
}
