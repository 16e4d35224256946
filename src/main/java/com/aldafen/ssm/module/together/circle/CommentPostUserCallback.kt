/*
 * Runs the wrapped comment handler with the posted comment, then broadcasts the count it returns
 * for this post over RxBus.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent

class CommentPostUserCallback(
  private val callback: (FirstContent) -> Int, private val item: VideoDetailsBean
) : Function1<FirstContent, Unit> {
  override fun invoke(p1: FirstContent) {
    val commentCount = callback.invoke(p1)
    // The event is keyed by the post id as a string; a null postId becomes the text "null".
    RxBus.post(UpdateCommentCount(item.postId.toString(), commentCount))
  }

}
