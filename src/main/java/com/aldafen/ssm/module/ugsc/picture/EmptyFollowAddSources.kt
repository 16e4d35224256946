/*
 * Passes the received list of video detail beans straight to the held view's addSources, without
 * filtering or copying it.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class EmptyFollowAddSources(
    private val view: PictureTextPlayerListView
) : (List<VideoDetailsBean>) -> Unit {
    override fun invoke(list: List<VideoDetailsBean>) {
        view.addSources(list)
    }
}
