package com.aldafen.ssm.common.ui.toast

import com.hjq.toast.ToastParams
import com.hjq.toast.ToastStrategy

/** The app's toast strategy: blank messages are not shown. */
class SsmToastStrategy : ToastStrategy() {
    override fun showToast(params: ToastParams) {
        if (params.text.isNullOrBlank()) return
        super.showToast(params)
    }
}
