/*
 * Adapts a one-argument callback so that, when an upload config bean arrives, the comment dialog
 * starts uploading the media given at construction.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class CrowdfundingDetailsFragmentUploadImage internal constructor(private val dialogComment: DialogComment,private val uploadType: String,private val localMedia: LocalMedia) : Function1<UGSCOSSConfigBean,Unit>{
    override fun invoke(bean: UGSCOSSConfigBean) {
        // The upload type and media come from the constructor, so one instance serves exactly one
        // media item.
        dialogComment.upload(bean,uploadType,localMedia)
    }
}
