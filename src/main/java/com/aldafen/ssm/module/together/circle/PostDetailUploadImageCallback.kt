/*
 * Keeps the upload type and picked media, then forwards them with the received upload config to
 * the fragment's input dialog, skipping when none exists.
 */
package com.aldafen.ssm.module.together.circle

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

internal class PostDetailUploadImageCallback(
    private val fragment: PostDetailFragment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : (UGSCOSSConfigBean) -> Unit {

    override fun invoke(it: UGSCOSSConfigBean) {
        fragment.inputDialog?.upload(it, uploadType, localMedia)
    }
}
