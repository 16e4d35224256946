/*
 * Receives the upload config and passes it, with the upload type and the picked media, to the
 * comment sheet's upload.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

class UploadImageCallback (
    val fragment: BestFriendListFragment,
    val uploadType:String,
    val localMedia: LocalMedia
): (UGSCOSSConfigBean) -> Unit {
    override fun invoke(it: UGSCOSSConfigBean) {
        // Does nothing when the comment sheet is null.
        fragment.mBottomSheetCommentDialog?.upload(it,uploadType,localMedia)
    }
}
