/*
 * Shows a detail flow's error message in a black toast, using empty text when the throwable has no
 * message.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShareInfoDetailErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ShareFeedBean?>, throwable: Throwable) {
        toastBlack(throwable.message ?: "")
    }
}
