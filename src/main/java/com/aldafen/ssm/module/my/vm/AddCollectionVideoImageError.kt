/*
 * Shows a throwable's message with toastBlack, using empty text when the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 视频图片收藏失败的错误处理
 */
private fun addCollectionVideoImageError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
