/*
 * Once the upload configuration arrives, forwards it with the stored upload type and selected
 * media to the fragment's comment dialog. The dialog is read at call time, so a null dialog skips
 * the upload.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

private class ShowCommentDialogUploadHandler(
    private val fragment: TopicVideoFragment,
    private val uploadType: String,
    private val localMedia: LocalMedia,
) : (UGSCOSSConfigBean) -> Unit {
    override fun invoke(p1: UGSCOSSConfigBean) {
        fragment.mCommentDialog?.upload(
            p1,
            uploadType,
            localMedia
        )
    }
}
