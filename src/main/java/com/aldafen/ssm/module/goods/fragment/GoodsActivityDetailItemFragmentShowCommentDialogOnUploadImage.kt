/*
 * When the upload configuration arrives, it is passed to the comment dialog together with the
 * upload type and the local media captured at construction, so the dialog can start the upload.
 */
package com.aldafen.ssm.module.goods.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

internal class GoodsActivityDetailItemFragmentShowCommentDialogOnUploadImage(
    private val fragment: GoodsActivityDetailItemFragment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : (UGSCOSSConfigBean) -> Unit {
    override fun invoke(it: UGSCOSSConfigBean) {
        fragment.mCommentDialog.upload(
            bean = it,
            uploadType = uploadType,
            localMedia = localMedia
        )
    }
}
