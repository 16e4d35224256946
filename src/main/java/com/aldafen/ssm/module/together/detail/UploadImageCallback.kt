/*
 * When invoked with an upload config, forwards it together with the upload type and the picked
 * media to the comment dialog's upload.
 */
package com.aldafen.ssm.module.together.detail

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

class UploadImageCallback(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : (UGSCOSSConfigBean) -> Unit {
    override fun invoke(it: UGSCOSSConfigBean) {
        dialogComment.upload(it, uploadType, localMedia)
    }
}
