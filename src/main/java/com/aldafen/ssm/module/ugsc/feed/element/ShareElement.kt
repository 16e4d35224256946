/*
 * Handles a feed item's share action by opening a share dialog for approved videos, logging
 * analytics, and passing forward results back to the feed. The host attaches a context through
 * onAttach, and both show and forwardUpdate return early without it. show stores the approved
 * video in currentShareVideo. The dialog's forward callbacks later read that field and call
 * forwardUpdate, which seeds the interaction store before it dispatches ForwardPost through the
 * router. The host's visibility callback gets false when the dialog opens and true when it goes
 * invisible.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import androidx.lifecycle.LifecycleOwner
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.module.ugsc.feed.state.toInteractSnapshot
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * 分享:监听 [VideoItemAction.ShowShare] 后弹出分享面板并统计。
 *
 * [onVisibilityChanged]/[sensorTitle]/[commonViewModel]/[lifecycleOwner] 由宿主注入。
 */
class ShareElement(
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val sensorTitle: () -> String,
    private val commonViewModel: () -> CommonViewModel,
    private val lifecycleOwner: () -> LifecycleOwner,
) : FeedElement() {

    /**
     * Set by onAttach and cleared by onDetach; while it is null, show and forwardUpdate do
     * nothing.
     */
    private var ctx: FeedElementContext? = null
    /**
     * Assigned only for an approved video; the dialog callbacks read this field instead of the
     * captured video, so after onDetach clears it they skip forwardUpdate.
     */
    private var currentShareVideo: VideoDetailsBean? = null

    override fun onAttach(context: FeedElementContext) {
        ctx = context
    }

    override fun onDetach() {
        currentShareVideo = null
        ctx = null
    }

    /**
     * Returns true to claim ShowShare even when videoInfo is null, in which case nothing is shown;
     * every other action returns false so other elements can handle it.
     */
    override fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction) =
        action.let {
            if (it is VideoItemAction.ShowShare) {
                videoInfo?.let(::show)
                true
            } else false
        }

    /** 显示分享面板。仅审核通过状态可分享。 */
    fun show(video: VideoDetailsBean) {
        val c = ctx ?: return
        L.e("AUIVideoListView---progress:---showVideoShare")
        // Only Pass continues; Fail and any other status, treated as still under review, show a
        // toast and return without opening the dialog.
        when (video.auditStatus) {
            VideoDetailsBean.AuditStatus.Fail.status -> {
                toastBlack("审核未通过，不能转发")
                return
            }
            VideoDetailsBean.AuditStatus.Pass.status -> currentShareVideo = video
            else -> {
                toastBlack("审核中，暂时不能转发")
                return
            }
        }
        // Read once and used both for the dialog and for the channel click analytics, where null
        // becomes an empty string.
        val postId = c.currentPostId
        ShareDialog(
            context = c.activity,
            shareType = "video",
            postId = postId,
            userId = video.creator!!.userId,
            sharImageUrl = video.video?.image?.url ?: "",
            title = video.title,
            text = video.content,
            platformType = 4,
            isOwn = video.creator?.userId == SpManager.userId(),
            lifecycleOwner = lifecycleOwner(),
            commonViewModel = commonViewModel(),
            shareCallback = { ids, tips ->
                ids.forEach {
                    // Each selected target id gets one video share message, plus a text message
                    // only when tips is non-empty; for example, ids [3, 7] with tips "hi" queue
                    // four messages.
                    IMHelper.enqueueMessage(ShareMessageHelper.getVideoShareMsg(it.toString(), video))
                    if (tips.isNotEmpty()) {
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(it.toString(), tips))
                    }
                }
                forwardUpdate(currentShareVideo ?: return@ShareDialog, ids)
            },
            forwardComplete = {
                forwardUpdate(currentShareVideo ?: return@ShareDialog, repostPlatform = it)
            },
            callback = { shareTo ->
                val platform = when (shareTo) {
                    // Maps the chosen channel code to its description for analytics; any unknown
                    // code is reported as the WeChat description.
                    ShareDialog.ShareChannelEnum.ShareWechat.code -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                    ShareDialog.ShareChannelEnum.ShareCircle.code -> ShareDialog.ShareChannelEnum.ShareCircle.desc
                    ShareDialog.ShareChannelEnum.ShareQQ.code -> ShareDialog.ShareChannelEnum.ShareQQ.desc
                    ShareDialog.ShareChannelEnum.ShareWeiBo.code -> ShareDialog.ShareChannelEnum.ShareWeiBo.desc
                    else -> ShareDialog.ShareChannelEnum.ShareWechat.desc
                }
                SensorsAnalyticsAPI.getInstance().shareClick(platform, sensorTitle(), postId ?: "")
            },
        ).apply {
            show()
            // The show event is keyed by the video's own postId, not the container's currentPostId
            // passed to the dialog.
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_DIALOG_SHOW",
                video.postId,
                "dialog" to "share",
            )
            // Fires the dismiss event and restores host visibility, pairing with the
            // onVisibilityChanged(false) call made right after the dialog opens.
            dialogInvisibleListener = object : ShareDialog.DialogInvisibleListener { override fun invisible() {
                SensorsAnalyticsAPI.getInstance().track(
                    "VIDEO_DIALOG_DISMISS",
                    video.postId,
                    "dialog" to "share",
                )
                // ShareDialog关闭时，可见
                onVisibilityChanged(true)
            } }
        }
        // ShareDialog显示时，不可见
        onVisibilityChanged(false)
    }

    /** 转发更新。 */
    fun forwardUpdate(
        videoInfo: VideoDetailsBean,
        ids: List<Int>? = null,
        repostPlatform: String? = null,
    ) {
        // A detached element or a video without postId drops the forward update silently.
        val c = ctx ?: return
        val feedId = videoInfo.postId ?: return
        // 1. 先把当前视频的交互值播种进仓库
        videoInfo.toInteractSnapshot()?.let { c.interactStore.seed(listOf(it)) }
        // 2. 派发转发动作
        c.router.dispatch(FeedAction.ForwardPost(feedId, ids, repostPlatform))
    }
}
