/*
 * Shows a toast after a save-to-album event, choosing the success or failure text from the event's
 * isSuccess flag.
 */
package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.base.utils.media.preview.SavePhotoToPictureGarageEvent
import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 保存图片到相册回显提示
 */
internal val savePhotoToastAction: (SavePhotoToPictureGarageEvent) -> Unit = {
    if (it.isSuccess) {
        toastBlack("已保存至本地相册")
    } else {
        toastBlack("保存至本地相册失败")
    }
}
