/*
 * Handles a failure by passing its message, or empty text when null, to toastBlack.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

class CloseErrorHandler {
    fun handle(e: Throwable){
        toastBlack(e.message?:"")
    }
}
