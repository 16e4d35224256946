/*
 * Unlike its sibling handlers, uses toast rather than toastBlack, with a null message turned
 * empty.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.ugsc.net.bean.video.DanmuResItemBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<DanmuResItemBean>?>.handleDanmuDataError(e: Throwable) = toast(e.message.orEmpty())
