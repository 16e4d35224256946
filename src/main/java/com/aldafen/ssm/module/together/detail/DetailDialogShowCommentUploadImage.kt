/*
 * Wraps DialogComment.upload as a one-argument function, so that once an upload config arrives,
 * the stored upload type and media are passed along with it.
 */
package com.aldafen.ssm.module.together.detail

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class DetailDialogShowCommentUploadImage(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) :
    Function1<UGSCOSSConfigBean, Unit> {
    override fun invoke(it: UGSCOSSConfigBean) {
        dialogComment.upload(it, uploadType, localMedia)
    }

}
