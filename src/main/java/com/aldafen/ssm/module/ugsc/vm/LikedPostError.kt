/*
 * Reports a failure from the Content list flow as a black toast of its message, or empty text.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun likedPostError(
    collector: FlowCollector<List<Content>>,
    e: Throwable
) {
    toastBlack(e.message ?: "")
}
