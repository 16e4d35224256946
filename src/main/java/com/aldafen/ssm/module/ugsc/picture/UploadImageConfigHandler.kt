/*
 * Holds an upload type and a local media item, and once an OSS config arrives it passes all three
 * to the fragment's comment dialog upload.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

internal class UploadImageConfigHandler(private val fragment: PictureTextPlayerFragment,val uploadType:String,
                                       val localMedia: LocalMedia
) :
    (UGSCOSSConfigBean) -> Unit {
    override fun invoke(bean: UGSCOSSConfigBean) {
        fragment.mBottomSheetCommentDialog.upload(bean,uploadType,localMedia)
    }
}
