package com.aldafen.ssm.module.ugsc.view.video

/**
 * Media controller of the main video feed; each controller drives its own AUIVideoPlayerBinder.
 */
class AUIVideoFunctionListController : BaseMediaListController<AUIVideoListViewHolder>(
    MediaSession(AUIVideoPlayerBinder())
) {
    override fun setMute(holderInfo: AUIVideoListViewHolder, isMute: Boolean) {
        super.setMute(holderInfo, isMute)
    }

    fun isPlaying(holder: AUIVideoListViewHolder?): Boolean = holder != null && super.isPlaying(holder)
}
