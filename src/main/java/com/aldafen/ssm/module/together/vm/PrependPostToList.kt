/*
 * Builds a new list with the held post first, e.g. [a, b] becomes [circleBean, a, b].
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

private class PrependPostToList(private val circleBean: VideoDetailsBean) {
    operator fun invoke(currentList: List<VideoDetailsBean>): List<VideoDetailsBean> {
        return listOf(circleBean) + currentList
    }
}
