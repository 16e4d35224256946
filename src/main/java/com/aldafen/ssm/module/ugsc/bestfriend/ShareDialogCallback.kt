/*
 * Sends a shared feed item to each selected IM recipient. For every id, it enqueues a card message
 * that ShareMessageHelper builds from the fields matching the item's feedFlowType, then the typed
 * text if there is any. Once every recipient is queued, video, image and invite items are passed
 * back to the fragment through forwardUpdate along with the recipient ids.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper

private class ShareDialogCallback(
    private val videoInfo: VideoDetailsBean,
    private val fragment: BestFriendListFragment
) : (List<Int>, String) -> Unit {

    override fun invoke(ids: List<Int>, content: String) {
        // Each recipient gets its own messages, and an empty ids list queues nothing.
        ids.forEach { imId ->
            when (videoInfo.feedFlowType) {
                // feedFlowType is compared with each enum's code; a value that matches no branch
                // sends no card, but the text below is still sent.
                VideoDetailsBean.FeedFlowType.VIDEO.code -> {
                    // The IM id is sent as its decimal string, so 42 becomes "42".
                    val name = imId.toString()
                    IMHelper.enqueueMessage(ShareMessageHelper.getVideoShareMsg(name, videoInfo))
                }
                VideoDetailsBean.FeedFlowType.IMAGE.code -> {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getImageTextShareMsg(imId.toString(), videoInfo)
                    )
                }
                // Absent invite fields become the text "null" through toString, while the member
                // counts fall back to 0.
                VideoDetailsBean.FeedFlowType.INVITE.code -> {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getTogetherShareMsg(
                            imId.toString(),
                            videoInfo.postId.toString(),
                            videoInfo.title.toString(),
                            videoInfo.inviteInfo?.beginDate.toString(),
                            videoInfo.inviteInfo?.toLocation?.city.toString(),
                            videoInfo.inviteInfo?.toLocation?.point.toString(),
                            videoInfo.inviteInfo?.payMode.toString(),
                            videoInfo.inviteInfo?.members ?: 0,
                            videoInfo.inviteInfo?.joinedMembers ?: 0
                        )
                    )
                }
                // SHAREA and SHAREB follow the same pattern: an absent nested object gives "null"
                // strings and a price or coin count of 0.
                VideoDetailsBean.FeedFlowType.SHAREA.code -> {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getRequirementShareMsg(
                            imId.toString(),
                            videoInfo.shareA?.shareInfoId.toString(),
                            videoInfo.shareA?.shareInfoTypeDesc.toString(),
                            videoInfo.shareA?.shareInfoTitle.toString(),
                            videoInfo.shareA?.shareInfoBudgetaryPrice ?: 0,
                            videoInfo.shareA?.shareInfoDeadline.toString(),
                            videoInfo.shareA?.shareInfoStatusDesc.toString()
                        )
                    )
                }
                VideoDetailsBean.FeedFlowType.SHAREB.code -> {
                    IMHelper.enqueueMessage(
                        ShareMessageHelper.getProjectShareMsg(
                            imId.toString(),
                            videoInfo.shareB?.shareId.toString(),
                            videoInfo.shareB?.title.toString(),
                            videoInfo.shareB?.needCoins ?: 0,
                            videoInfo.shareB?.rewardRule.toString(),
                            videoInfo.shareB?.deadline.toString(),
                            videoInfo.shareB?.statusDesc.toString()
                        )
                    )
                }
            }
            // The text is queued after the card for the same recipient, so it follows it; an empty
            // string sends nothing.
            if (content.isNotEmpty()) {
                IMHelper.enqueueMessage(
                    ShareMessageHelper.getTextMsg(imId.toString(), content)
                )
            }
        }
        // SHAREA and SHAREB items skip this step. It runs once after the loop, even when ids is
        // empty.
        if (videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.VIDEO.code
            || videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.IMAGE.code
            || videoInfo.feedFlowType == VideoDetailsBean.FeedFlowType.INVITE.code
        ) {
            // The value is read once into a local so that the null check and the call see the same
            // value.
            val currentShareVideo = fragment.currentShareVideo
            if (currentShareVideo != null) {
                // toMutableList hands over a new list, so changes made by forwardUpdate don't
                // reach the caller's ids.
                fragment.forwardUpdate(currentShareVideo, ids.toMutableList())
            }
        }
    }

}
