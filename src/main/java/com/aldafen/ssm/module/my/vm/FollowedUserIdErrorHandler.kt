/*
 * Passes the error's message, or an empty string when null, to toastBlack.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class FollowedUserIdErrorHandler {
    fun  onError(e:Throwable)  {
        (e.message ?: "").toastBlack()
    }
}
