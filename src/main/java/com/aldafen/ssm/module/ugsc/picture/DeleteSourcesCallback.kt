package com.aldafen.ssm.module.ugsc.picture

/** Runs after a deleted post left the list: the page falls back to its empty state. */
class DeleteSourcesCallback(private val fragment: PictureTextPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.showEmptyView(fragment.videoListView?.getVideoSize() == 0)
    }
}
