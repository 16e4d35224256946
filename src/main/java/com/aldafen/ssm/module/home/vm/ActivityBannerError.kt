/*
 * Runs when the activity banner flow fails; it emits nothing, posts nothing and calls no callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SysActivityBannerResp>.onActivityBannerError(e: Throwable){
    // Failures are ignored.
}
