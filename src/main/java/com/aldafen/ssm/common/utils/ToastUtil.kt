package com.aldafen.ssm.common.utils

import com.aldafen.ssm.common.ui.toast.toastBlack

object ToastUtil {
    /** A short toast in the app's own (black) style. */
    fun showShortCustomToast(msg: String) = toastBlack(msg)
}
