/*
 * Receives the optional video cover and appends it to imageAll. It then uploads the whole list
 * through getOSSVoucher, after which CreateShareInfoVideoImagesCallback fills the request and
 * submits it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq

internal class CreateShareInfoMediaCallback(
    private val model: CrowdfundingViewModel,
    private val context: Context,
    private val imageAll: MutableList<LocalMedia>,
    private val req: CrowdfundingPublishReq,
    private val callback: (String) -> Unit,
) : (LocalMedia?) -> Unit {
    override fun invoke(coverMedia: LocalMedia?) {
        if (coverMedia != null) {
            imageAll.add(coverMedia)
        }
        // No "http" filter runs here, so every entry in imageAll, including any remote one, is
        // passed on for upload.
        model.getOSSVoucher(
            context, imageAll, CreateShareInfoVideoImagesCallback(req, model, callback)
        )
    }

}
