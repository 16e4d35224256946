/*
 * Handles the ShowQuestion feed action: it records a click, applies the login gate and opens a
 * bottom-sheet question dialog for the current video. show() reads the video from the attached
 * context and asks the host to scale the video under the "comment" type. It records the dialog
 * showing, then lazily builds one dialog whose listener passes dismiss, scroll and scroll-cancel
 * back as video scale changes. show() does nothing until onAttach has supplied a context. onDetach
 * drops both the context and the cached dialog, so the next show builds a new one.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class QuestionElement(
    private val onShowScaleVideo: (String) -> Unit,
    private val onHideScaleVideo: (String, Int) -> Unit,
    private val onLoginGate: () -> Boolean
) : FeedElement() {

    /**
     * Set in onAttach and cleared in onDetach; show and the scroll callbacks return early while it
     * is null.
     */
    private var ctx: FeedElementContext? = null
    /**
     * Built on the first show and reused after that. Its scroll callbacks read ctx when they fire,
     * so after onDetach they return without effect.
     */
    private var dialog: DialogBottomSheetQuestion? = null

    override fun onAttach(context: FeedElementContext) {
        ctx = context
    }

    override fun onDetach() {
        dialog = null
        ctx = null
    }

    /**
     * Returns true for ShowQuestion even when the login gate refuses, so the action counts as
     * handled. Any other action returns false and is left to other elements.
     */
    override fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        return when (action) {
            VideoItemAction.ShowQuestion -> {
                // Tracked before the gate, so clicks from users who fail the login check are still
                // counted.
                SensorsAnalyticsAPI.getInstance().track("VIDEO_QUESTION_CLICK", videoInfo?.postId)
                if (onLoginGate()) show()
                true
            }
            else -> false
        }
    }

    fun show() {
        val c = ctx ?: return
        val videoInfo = c.currentVideoInfo ?: return
        // Scaling starts before the dialog opens and is paired with onHideScaleVideo in onDismiss
        // under the same type key.
        onShowScaleVideo(DIALOG_TYPE_FOR_SCALE)
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_DIALOG_SHOW", videoInfo.postId,
            "dialog" to "question"
        )
        if (dialog == null) {
            dialog = DialogBottomSheetQuestion(c.activity, c.mViewModel).apply {
                videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                    override fun onDismiss(type: Int) {
                        SensorsAnalyticsAPI.getInstance().track(
                            "VIDEO_DIALOG_DISMISS", ctx?.currentVideoInfo?.postId,
                            "dialog" to "question"
                        )
                        // Passes the dialog's own dismiss type through, so the host knows how the
                        // sheet was closed.
                        onHideScaleVideo(DIALOG_TYPE_FOR_SCALE, type)
                    }

                    override fun onScroll(startX: Float, endX: Float, totalTime: Float) {
                        val c2 = ctx ?: return
                        // Passes the drag offsets and duration on with the current position, so
                        // the playing item resizes while the sheet moves.
                        c2.videoListView?.updateVideoScale(c2.currentPosition, startX, endX, totalTime, DIALOG_TYPE_FOR_SCALE)
                    }

                    override fun onScrollCancel() {
                        val c2 = ctx ?: return
                        c2.videoListView?.updateVideoScaleCancel(c2.currentPosition, DIALOG_TYPE_FOR_SCALE)
                    }
                }
            }
        }
        // A reused dialog receives the latest video on each call rather than the one it was built
        // for.
        dialog?.show(videoInfo)
    }

    companion object {
        private const val DIALOG_TYPE_FOR_SCALE = "comment"
    }
}
