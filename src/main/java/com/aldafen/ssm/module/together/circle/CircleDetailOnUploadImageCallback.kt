/*
 * Once upload storage config arrives, forwards it with the stored upload type and media to the
 * fragment's input dialog, if one is present.
 */
package com.aldafen.ssm.module.together.circle

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

class CircleDetailOnUploadImageCallback(
    private val fragment: CircleDetailFragment,
    private val uploadType: String,
    private val localMedia: LocalMedia
) : Function1<UGSCOSSConfigBean, Unit> {

    override fun invoke(ossConfig: UGSCOSSConfigBean) {
        fragment.inputDialog?.upload(ossConfig, uploadType, localMedia)
    }

}
