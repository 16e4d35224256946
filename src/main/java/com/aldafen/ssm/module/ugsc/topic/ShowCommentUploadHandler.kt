/*
 * Receives the UGSCOSSConfigBean and hands it, along with the captured upload type and LocalMedia,
 * to a DialogComment fixed at construction. Because the dialog is held directly, no null check
 * happens before the upload.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

private class ShowCommentUploadHandler(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia,
) : (UGSCOSSConfigBean) -> Unit {
    override fun invoke(p1: UGSCOSSConfigBean) {
        dialogComment.upload(
            p1,
            uploadType,
            localMedia
        )
    }
}
