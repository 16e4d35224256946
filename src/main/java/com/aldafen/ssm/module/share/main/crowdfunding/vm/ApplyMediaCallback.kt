/*
 * Receives the optional video cover and adds it to the picked images. It then splits them: entries
 * whose available path starts with "http" become ImageX records, and the rest go to getOSSVoucher.
 * ApplyVideoImagesCallback then merges both lists into the request and submits it.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq

internal class ApplyMediaCallback(
    private val images: MutableList<LocalMedia>,
    private val model: CrowdfundingViewModel,
    private val context: Context,
    private val req: WithdrawalPublishReq,
    private val callback: (String) -> Unit,
) : (LocalMedia?) -> Unit {
    override fun invoke(coverMedia: LocalMedia?) {
        // A null cover adds nothing. Otherwise the shared images list is changed in place, so the
        // caller's list also gains the cover.
        if (coverMedia != null) {
            images.add(coverMedia)
        }
        val httpImages = arrayListOf<ImageX>()
        val needUploadImages = arrayListOf<LocalMedia>()

        // Images with a remote path are already uploaded; only the rest go to OSS
        images.forEach { m ->
            if (m.availablePath.startsWith("http")) {
                // Only the metadata is copied into ImageX here, because these images need no
                // upload.
                httpImages.add(
                    ImageX(
                        m.height,
                        m.fileName,
                        m.path,
                        m.width,
                        m.compressPath
                    )
                )
            } else {
                needUploadImages.add(m)
            }
        }
        // Runs even when every image is remote, in which case needUploadImages is empty.
        model.getOSSVoucher(
            context,
            needUploadImages,
            ApplyVideoImagesCallback(req, httpImages, model, callback)
        )
    }
}
