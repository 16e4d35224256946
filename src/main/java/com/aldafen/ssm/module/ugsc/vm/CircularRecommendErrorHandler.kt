/*
 * Builds a catch handler for recommendation-list flows that toasts the exception's message, using
 * an empty string when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

fun circularRecommendErrorHandler(): suspend FlowCollector<List<RecommendUserCircularBean>>.(Throwable) -> Unit =
    { toastBlack(it.message.orEmpty()) }
