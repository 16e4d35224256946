/*
 * Shows the failed label request's message in a black toast, falling back to empty text when the
 * message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.MatchLabelResponseV1
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun matchLabelsV1Error(collector: FlowCollector<MatchLabelResponseV1>, e: Throwable) {
    toastBlack(e.message ?: "")
}
