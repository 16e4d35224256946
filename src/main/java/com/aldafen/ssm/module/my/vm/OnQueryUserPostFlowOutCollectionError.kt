/*
 * Toasts the failure message of the out-collection post flow, using an empty string when null, and
 * emits no fallback value.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal suspend fun FlowCollector<ArrayList<VideoDetailsBean>>.onQueryUserPostFlowOutCollectionError(e: Throwable) =
    (e.message ?: "").toastBlack()
