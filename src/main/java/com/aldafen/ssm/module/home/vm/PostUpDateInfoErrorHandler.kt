/*
 * Turns a profile-update failure into a black toast of its message, or empty text when null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 修改个人信息异常处理器
 */
internal class PostUpDateInfoErrorHandler {
    fun handle(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
