/*
 * Toasts a recommend-follow flow failure's message, empty when null, and lets the flow finish with
 * no emission.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Content>>.onRecommendFollowListError(e: Throwable) =
    (e.message ?: "").toastBlack()
