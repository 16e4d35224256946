/*
 * Answers null for every holder, leaving the playing state unknown.
 */
package com.aldafen.ssm.module.ugsc.view.video

internal data object AUIVideoListViewNullPlaying : (AUIVideoListViewHolder) -> Boolean? {
    override fun invoke(p1: AUIVideoListViewHolder) = null
}
