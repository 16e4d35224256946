/*
 * Sends a creative work share card to each recipient id through IMHelper's queue. The card carries
 * a preview image URL and the like count. When the user typed a note, a text message follows each
 * card.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class WorkShareMessageSender(private val item: ZBJShareInfoWorkBean) : (List<Int>, String) -> Unit {

    override fun invoke(ids: List<Int>, content: String) {
        ids.forEach {
            // Prefer the video cover, fall back to the first image
            val shareUrl: String = item.videoInfo?.image?.url
                ?: item.images?.getOrNull(0)?.url
                ?: ""

            // The like count is turned into text by calling toString on a nullable value, so a
            // missing counter gives the text null.
            IMHelper.enqueueMessage(
                ShareMessageHelper.getCreativeShareMsg(
                    it.toString(),
                    item.shareInfoId.toString(),
                    item.shareInfoWorkId.toString(),
                    item.shareInfoWorkContent.toString(),
                    shareUrl,
                    item.counter?.likes.toString()
                )
            )

            if (content.isNotEmpty()) {
                IMHelper.enqueueMessage(
                    ShareMessageHelper.getTextMsg(it.toString(), content)
                )
            }
        }
    }

}
