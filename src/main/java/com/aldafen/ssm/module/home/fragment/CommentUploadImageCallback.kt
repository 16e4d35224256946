/*
 * Passes a nullable upload configuration to the fragment's comment dialog. The upload type and
 * local media are fixed when this object is built, so each instance serves one picked file.
 */
package com.aldafen.ssm.module.home.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

internal class CommentUploadImageCallback(private val frm: SsmCommonSearchListFrm,
                                          private val uploadType: String,
                                          private val localMedia: LocalMedia)
    : (UGSCOSSConfigBean?) -> Unit {

    override fun invoke(bean: UGSCOSSConfigBean?) {
        frm.mCommentDialog.upload(bean, uploadType, localMedia)
    }

}
