/*
 * Callback that forwards a received config bean, together with the captured upload type and media,
 * to the comment dialog's upload method.
 */
package com.aldafen.ssm.module.home.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

/**
 * The dialog, upload type and media are fixed at construction, so every invoke reuses the same
 * three values and only the bean varies.
 */
internal class SsmCommonSearchListFrmShowShareBCommentOnUploadImage1(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : Function1<UGSCOSSConfigBean, Unit> {
    override fun invoke(it: UGSCOSSConfigBean) {
        dialogComment.upload(it, uploadType, localMedia)
    }
}
