package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.toast.toastBlack

/** Toasts for the view model's results; a null or empty text shows nothing. */
object EToastUtils {
    fun error(msg: String?) {
        if (!msg.isNullOrEmpty()) toastBlack(msg)
    }

    fun info(msg: String?) {
        if (!msg.isNullOrEmpty()) toast(msg)
    }
}
