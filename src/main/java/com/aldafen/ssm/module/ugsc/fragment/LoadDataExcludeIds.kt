/*
 * Preloads the list's covers, then replaces the excluded post ids with that list's ids.
 */
package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal fun PictureTextListFragment.preloadAndExcludeIds(list: ArrayList<VideoDetailsBean>) {
    preloadCover(list)
    mExcludePostIds.clear()
    mExcludePostIds.addAll(list.map { it.postId!! })
}
