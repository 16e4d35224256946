/*
 * Continues an image upload: once an upload config bean arrives, it passes that bean to the
 * comment dialog's upload, together with the upload type and local media captured at construction.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class UploadImageAction(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : Function1<UGSCOSSConfigBean, Unit> {
    override operator fun invoke(it: UGSCOSSConfigBean) {
        dialogComment.upload(
            bean = it,
            uploadType = uploadType,
            localMedia = localMedia
        )
    }
}
