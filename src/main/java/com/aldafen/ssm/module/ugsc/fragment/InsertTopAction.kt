/*
 * Puts a post at the head of the list, then syncs session data so the stored list includes it.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class InsertTopAction(
    private val fragment: PictureTextListFragment,
) : (VideoDetailsBean) -> Unit {
    override fun invoke(bean: VideoDetailsBean) {
        fragment.mVB.rv.insertDataToTop(bean)
        fragment.syncSessionData()
    }
}
