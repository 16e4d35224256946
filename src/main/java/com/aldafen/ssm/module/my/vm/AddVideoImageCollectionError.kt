/*
 * Turns a failure into a toast of its message, defaulting a null message to empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 视频图片收藏失败的错误处理
 */
private fun addVideoImageCollectionError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
