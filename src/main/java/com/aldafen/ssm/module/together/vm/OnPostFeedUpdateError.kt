/*
 * Hands a feed-update failure's message, or an empty string if it is null, to L.e instead of
 * toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.base.utils.L

suspend fun onPostFeedUpdateError(e: Throwable) {
    L.e(e.message ?: "")
}
