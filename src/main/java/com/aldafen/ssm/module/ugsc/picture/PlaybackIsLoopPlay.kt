/*
 * Reports whether a holder loops its playback, and a null holder counts as not looping (false).
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.module.ugsc.picture.adapter.PictureTextPlayerListViewHolder

private object PlaybackIsLoopPlay : (PictureTextPlayerListViewHolder?) -> Boolean {
    override fun invoke(holder: PictureTextPlayerListViewHolder?) = holder?.isLoopPlay() ?: false
}
