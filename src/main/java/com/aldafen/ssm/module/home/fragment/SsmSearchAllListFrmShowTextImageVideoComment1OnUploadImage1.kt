package com.aldafen.ssm.module.home.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

/**
 * Starts the upload of the picked media once the storage config is known.
 */
internal class SsmSearchAllListFrmShowTextImageVideoComment1OnUploadImage1(private val dialogComment: DialogComment, private val uploadType: String, private val localMedia: LocalMedia) : Function1<UGSCOSSConfigBean?, Unit> {
    override fun invoke(cossConfigBean: UGSCOSSConfigBean?) {
        // The config may be null and is passed on unchanged, with the upload type and media fixed
        // at construction.
        dialogComment.upload(cossConfigBean, uploadType, localMedia)
    }
}
