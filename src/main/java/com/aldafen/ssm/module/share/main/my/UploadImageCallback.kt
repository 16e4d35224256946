/*
 * Forwards the upload config, once it arrives, to the comment dialog's upload method. The stored
 * upload type and picked media go with it.
 */
package com.aldafen.ssm.module.share.main.my

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

internal class UploadImageCallback(
    private val dialogComment: DialogComment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : (UGSCOSSConfigBean) -> Unit {

    override fun invoke(config: UGSCOSSConfigBean) {
        dialogComment.upload(config, uploadType, localMedia)
    }

}
