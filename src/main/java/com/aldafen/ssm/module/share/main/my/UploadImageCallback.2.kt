package com.aldafen.ssm.module.share.main.my

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

/**
 * The storage config arrives later, and the type and media captured at construction are passed on
 * with it.
 */
internal class UploadImageCallback(private val dialogComment: DialogComment, private val uploadType: String, private val localMedia: LocalMedia)
    : (UGSCOSSConfigBean) -> Unit {
    override fun invoke(p1: UGSCOSSConfigBean) {
        dialogComment.upload(p1, uploadType, localMedia)
    }
}
