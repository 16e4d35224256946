/*
 * Passes the error message, or an empty string, to toastBlack, then calls L.e with a fixed string;
 * emits nothing.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Content>>.favoritePostCatch(e: Throwable) {
    toastBlack(e.message ?: "")
    L.e("aaaaaaa")
}
