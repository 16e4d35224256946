/*
 * When upload configuration arrives, passes it, along with the stored upload type and picked
 * media, to the comment dialog's upload call.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

internal class OnUploadImageCallback(
        private val fragment: PictureTextListFragment,
        private val uploadType: String,
        private val localMedia: LocalMedia,
) :
        Function1<UGSCOSSConfigBean, Unit> {
    override fun invoke(config: UGSCOSSConfigBean) {
        fragment.mCommentDialog.upload(config, uploadType, localMedia)
    }
}
