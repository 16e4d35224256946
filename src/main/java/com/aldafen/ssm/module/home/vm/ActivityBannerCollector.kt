/*
 * Adapts a plain callback into a flow collector, so each emitted activity banner response goes
 * straight to that callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityBannerCollector(private val callback: (SysActivityBannerResp) -> Unit) : FlowCollector<SysActivityBannerResp> {
    override suspend fun emit(value: SysActivityBannerResp) {
        callback(value)
    }
}
