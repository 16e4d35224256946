/*
 * When the upload configuration arrives, this hands it, with the upload type and chosen media, to
 * the fragment's comment dialog, which must already be set.
 */
package com.aldafen.ssm.module.goods.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

/**
 * 上传图片回调
 */
internal class UploadImageCallback(
    private val fragment: GoodsDetailItemFragment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) :
    (UGSCOSSConfigBean) -> Unit {
    override fun invoke(it: UGSCOSSConfigBean) {
        fragment.mCommentDialog!!.upload(it, uploadType, localMedia)
    }
}
