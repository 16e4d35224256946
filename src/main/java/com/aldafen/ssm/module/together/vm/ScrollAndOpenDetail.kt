/*
 * Sends view events that scroll the list to the top and then open the held post's detail screen,
 * in that order.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

private class ScrollAndOpenDetail(
    private val model: TogetherViewModel,
    private val circleBean: VideoDetailsBean,
) {
    suspend operator fun invoke() {
        model._viewEvent.send(ViewEvent.ScrollToPosition(0, true))
        // With a null postId only the scroll event goes out.
        val postId = circleBean.postId ?: return
        model._viewEvent.send(ViewEvent.ToTogetherDetail(postId))
    }
}
