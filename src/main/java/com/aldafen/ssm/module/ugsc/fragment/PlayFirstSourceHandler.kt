package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * When a video is given, stops all playback, adds the video as a source and moves the list
 * to the first position.
 */
internal class PlayFirstSourceHandler(private val fragment: AUIVideoListPlayerFragment) :
    Function1<VideoDetailsBean?, Unit> {
    override fun invoke(it: VideoDetailsBean?) {

        // A null video changes nothing; otherwise playback stops before the source is added and
        // the list moves.
        if(it != null) {
            fragment.videoListView?.stopAllPlay()
            fragment.videoListView?.addSources(it, true)
            fragment.videoListView?.moveToPosition(0)
        }

    }
}
