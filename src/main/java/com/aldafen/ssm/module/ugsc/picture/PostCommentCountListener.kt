/*
 * Runs the supplied callback on each comment to get a total, then broadcasts that total over
 * RxBus, keyed by the current post id turned into a string.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.ui.comment.FirstContent

internal class PostCommentCountListener(private val callback: (FirstContent) -> Int, private val fragment: PictureTextPlayerFragment) :
    (FirstContent) -> Unit {
    override fun invoke(bean: FirstContent) {
        val total: Int = callback(bean)
        RxBus.post(UpdateCommentCount(fragment.currentVideoInfo?.postId.toString(), total))
    }
}
