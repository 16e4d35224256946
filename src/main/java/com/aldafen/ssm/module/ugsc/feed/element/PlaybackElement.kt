/*
 * Handles the playback-side actions of a feed item: play/pause, unmuting, first-frame rendering,
 * completion, errors and opening the danmu input. Each action arrives through onVideoItemAction
 * and is sent to a private handler. The handlers that touch the list use the context stored by
 * onAttach and return early once onDetach has cleared it. When a live item finishes or fails, the
 * view model is asked whether the room is still live. If it is not, the item is flagged as ended
 * and its row is refreshed.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.module.ugsc.feed.state.FeedCommand
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class PlaybackElement(
    private val onLoginGate: () -> Boolean,
    private val onPhoneGate: () -> Boolean,
    private val hideLoading: () -> Unit,
    internal val onPlayToggle: (replay: Boolean) -> Unit,
    private val onShowDanmuInput: () -> Unit,
) : FeedElement() {

    private var ctx: FeedElementContext? = null

    override fun onAttach(context: FeedElementContext) {
        this.ctx = context
    }

    override fun onDetach() {
        ctx = null
    }

    /**
     * Returns true for each of the six actions listed, even when the handler then bails out early,
     * and false for any other action.
     */
    override fun onVideoItemAction(
        position: Int,
        videoInfo: VideoDetailsBean?,
        action: VideoItemAction,
    ): Boolean = when (action) {
        VideoItemAction.PlayPause -> { playPause(); true }
        VideoItemAction.Mute -> { unmute(); true }
        VideoItemAction.RenderingStart -> { hideLoading(); true }
        VideoItemAction.Completion -> { handleCompletion(position, videoInfo); true }
        VideoItemAction.Error -> { handleError(position, videoInfo); true }
        VideoItemAction.ShowDanmuInput -> { showDanmuInput(); true }
        else -> false
    }

    private fun playPause() {
        val fvc = ctx ?: return
        // The list view decides the new state and passes it back as a Boolean, which is mirrored
        // into its clear-play display and forwarded to onPlayToggle as the replay flag.
        fvc.videoListView?.playOrStop(true) {
            fvc.videoListView?.updateClearPlay(it)
            onPlayToggle(it)
        }
    }

    private fun unmute() {
        val fvc = ctx ?: return
        fvc.videoListView?.refreshSound()
        // Clears the process-wide mute flag and, if a channel is set, sends MuteAll(false) on it.
        VideoPlayerManager.isMute = false
        fvc.channel?.send(FeedCommand.MuteAll(false))
    }

    private fun handleCompletion(position: Int, videoInfo: VideoDetailsBean?) {
        val fvc = ctx ?: return
        val item = videoInfo ?: return
        // Completion is acted on only for live items; ordinary videos are ignored here.
        if (item.isLiveType() != true) return
        fvc.mViewModel.checkIsLiving(item.roomNum) { isLiving ->
            LogUtils.e("直播推流结束-----isLiving=$isLiving")
            if (isLiving.not()) {
                item.liveIsEnd = true
                fvc.videoListView?.notifyItemChanged(position, videoInfo)
            }
        }
    }

    private fun handleError(position: Int, videoInfo: VideoDetailsBean?) {
        val fvc = ctx ?: return
        // Loading is hidden before the null and live checks, so every error reaching this point
        // removes the loading state.
        hideLoading()
        val item = videoInfo ?: return
        if (item.isLiveType() != true) return
        fvc.mViewModel.checkIsLiving(item.roomNum) { isLiving ->
            LogUtils.e("拉流失败-----isLiving=$isLiving")
            if (isLiving.not()) {
                item.liveIsEnd = true
                fvc.videoListView?.notifyItemChanged(position, videoInfo)
            }
        }
    }

    private fun showDanmuInput() {
        // The login gate and then the phone gate must both return true before the input is shown;
        // a false from either stops here.
        if (!onLoginGate.invoke()) return
        if (!onPhoneGate.invoke()) return
        onShowDanmuInput.invoke()
    }
}
